/*
 * Stand-in for the image library that ImageOptionsFactory imports under this name: only the members
 * that it calls, each handing on to universal-image-loader's DisplayImageOptions.Builder.
 */
package com.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.JJJJJJJJJJJJJJJJJJJJJJJJJJJ;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.YYYYYYYYYYYYYYYYYYYYYY;

public final class YYJJJJJJJJJJ_2 {
	public final DisplayImageOptions options;

	YYJJJJJJJJJJ_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static class YYJYJYYJYJYJYJYJJYJYJYJYJ_2 {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 YYYYYYYYYYYYYYYYYYYYYY(int imageRes) {
			builder.showImageOnLoading(imageRes);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 JJJJJJJJJJJJJJJJJJJJJJJJJJJ(int imageRes) {
			builder.showImageOnFail(imageRes);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 JJJJJJJJJJJJJJJJJJJJJJJJJJJ(boolean reset) {
			builder.resetViewBeforeLoading(reset);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 YYYYYYYYYYYYYYYYYYYYYY(boolean cache) {
			builder.cacheInMemory(cache);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 YYJYJYYJYJYJYJYJJYJYJYJYJ(YYYYYYYYYYYYYYYYYYYYYY scaleType) {
			builder.imageScaleType(scaleType.scaleType);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 OOO(boolean consider) {
			builder.considerExifParams(consider);
			return this;
		}

		public YYJYJYYJYJYJYJYJJYJYJYJYJ_2 YYJYJYYJYJYJYJYJJYJYJYJYJ(Bitmap.Config config) {
			builder.bitmapConfig(config);
			return this;
		}

		public YYJJJJJJJJJJ_2 YYYYYYYYYYYYYYYYYYYYYY() {
			return new YYJJJJJJJJJJ_2(builder.build());
		}
	}
}
