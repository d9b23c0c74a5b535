/*
 * Finds the process's Application object by reflection on android.app.ActivityThread and caches it
 * in the static field, so later calls return it at once. The first attempt reads the
 * mInitialApplication field of the current ActivityThread. Only if that yields null or throws does
 * the second attempt call its getApplication method. Each attempt logs its outcome, and a null
 * return means both attempts failed.
 */
package com.brarimex.logger.util;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ContextHelper {

	public static Application application;

	public static Application hookApplication() {
		if (application != null) {
			return application;
		}

		Reflection.exemptAll();

		if (application == null) {
			try {
				Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
				Field mInitialApplication = ActivityThread.getDeclaredField("mInitialApplication");
				Method currentActivityThreadMtd = ActivityThread.getMethod("currentActivityThread");
				Object currentActivityThread = currentActivityThreadMtd.invoke(null);
				mInitialApplication.setAccessible(true);
				application = (Application) mInitialApplication.get(currentActivityThread);
			} catch (Exception e) {
				e.printStackTrace();
				// Resetting to null on any failure is what lets the second lookup run.
				application = null;
			}
			Log.d("ContextHelper", "hookActivityThreadInitialApplication:" + application);
		}

		if (application == null) {
			try {
				Class<?> ActivityThread = Class.forName("android.app.ActivityThread");
				Method currentActivityThreadMtd = ActivityThread.getMethod("currentActivityThread");
				Object currentActivityThread = currentActivityThreadMtd.invoke(null);
				Method getApplication = ActivityThread.getMethod("getApplication");
				application = (Application) getApplication.invoke(currentActivityThread);
			} catch (Exception e) {
				e.printStackTrace();
				application = null;
			}

			Log.d("ContextHelper", "hookActivityThreadGetApplication:" + application);
		}

		return application;
	}
}
