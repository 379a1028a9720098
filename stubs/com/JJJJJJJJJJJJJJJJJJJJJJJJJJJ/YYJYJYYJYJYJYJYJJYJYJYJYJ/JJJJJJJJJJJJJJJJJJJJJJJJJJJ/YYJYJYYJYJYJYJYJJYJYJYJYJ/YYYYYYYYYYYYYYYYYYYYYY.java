/*
 * Stand-in for the image library that ImageOptionsFactory imports under this name: only the members
 * that it calls, each handing on to universal-image-loader's DisplayImageOptions.Builder.
 */
package com.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ.JJJJJJJJJJJJJJJJJJJJJJJJJJJ.YYJYJYYJYJYJYJYJJYJYJYJYJ;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum YYYYYYYYYYYYYYYYYYYYYY {
	NONE(ImageScaleType.NONE);

	public final ImageScaleType scaleType;

	YYYYYYYYYYYYYYYYYYYYYY(ImageScaleType scaleType) {
		this.scaleType = scaleType;
	}
}
