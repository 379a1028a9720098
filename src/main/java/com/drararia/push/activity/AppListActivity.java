/*
 * Lists the app ids from the intent as plain text rows. A tap starts AppDetailActivity with that
 * one id under the same "dataa1" key this screen reads, and passes the push id along under
 * "data3". The adapter is built straight from appIds, so a row's position indexes that array
 * directly.
 */
package com.drararia.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the app ids of the "dataa1" extra; a tap opens the detail of one.
 */
public class AppListActivity extends Activity {
	String[] appIds;
	int pushId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appIds = getIntent().getStringArrayExtra("dataa1");
		// 0 when the extra is missing.
		pushId = getIntent().getIntExtra("data3", 0);
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, appIds));
		listView.setOnItemClickListener(new AppClickListener(this));
		setContentView(listView);
	}

	static class AppClickListener implements AdapterView.OnItemClickListener {
		final AppListActivity activity;

		AppClickListener(AppListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(activity, AppDetailActivity.class);
			// e.g. a tap on the second row sends appIds[1].
			intent.putExtra("dataa1", activity.appIds[position]);
			intent.putExtra("data3", activity.pushId);
			activity.startActivity(intent);
		}
	}
}
