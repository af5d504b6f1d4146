/*
 * Wraps an AlertDialog with a centred custom title, a centred message and one button whose click
 * calls the abstract onClickButton, so a subclass only supplies the click action. The constructor
 * builds the two TextViews on the calling thread but creates the dialog itself on the UI thread,
 * and show posts to that thread as well. The styling setters act on the same TextViews the dialog
 * displays. The enabled flag lets callers suppress showing without discarding the dialog.
 */
package com.talsavo.myengine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public abstract class BulletinDialog {
	private final Activity activity;
	private AlertDialog mDialog;
	private final AlertDialog.Builder mBuilder;
	private final TextView mTitle;
	private final TextView mMessage;

	private boolean isEnabled = true;

	public BulletinDialog(String pTitle, String pMessage, String pButtonTitle, final Activity pActivity) {
		activity = pActivity;

		mTitle = new TextView(activity);
		mTitle.setText(pTitle);
		mTitle.setPadding(10, 10, 10, 10);
		mTitle.setGravity(Gravity.CENTER);
		mTitle.setTextSize(18.0f);

		mMessage = new TextView(activity);
		mMessage.setText(pMessage);
		mMessage.setPadding(10, 10, 10, 10);
		mMessage.setGravity(Gravity.CENTER);
		mMessage.setTextSize(18.0f);

		mBuilder = new AlertDialog.Builder(activity);

		mBuilder.setCustomTitle(mTitle);
		mBuilder.setView(mMessage);
		mBuilder.setPositiveButton(pButtonTitle, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onClickButton();
			}
		});

		// runOnUiThread runs this at once when already on the UI thread and otherwise posts it, so
		// mDialog can still be null right after the constructor returns. The dialog starts
		// non-cancelable, so the back key does not dismiss it.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mDialog = mBuilder.create();
				mDialog.setCancelable(false);
			}
		});
	}

	public void setTitleTextSize(float pSize) {
		mTitle.setTextSize(pSize);
	}

	public void setMessageTextSize(float pSize) {
		mMessage.setTextSize(pSize);
	}

	public void setTitlePaddingSize(int pLeft, int pTop, int pRight, int pBottom) {
		mTitle.setPadding(pLeft, pTop, pRight, pBottom);
	}

	public void setMessagePaddingSize(int pLeft, int pTop, int pRight, int pBottom) {
		mMessage.setPadding(pLeft, pTop, pRight, pBottom);
	}

	public void setTitleGravity(int pGravity) {
		mTitle.setGravity(pGravity);
	}

	public void setMessageGravity(int pGravity) {
		mMessage.setGravity(pGravity);
	}

	public AlertDialog getDialog() {
		return mDialog;
	}

	/**
	 * Does nothing while disabled, and the isShowing check stops a second call from showing it
	 * again. mDialog is used without a null check, so this relies on the constructor's creation
	 * step having run.
	 */
	public void show() {
		if (isEnabled)
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!mDialog.isShowing())
						mDialog.show();
				}
			});
	}

	public void setCancelOnBackKeyPressed(boolean isEnabled) {
		if(mDialog != null)
			mDialog.setCancelable(isEnabled);
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public void setText(CharSequence pCharSequence) {
		mMessage.setText(pCharSequence);
	}

	public boolean isShowing() {
		return mDialog != null && mDialog.isShowing();
	}

    public abstract void onClickButton();
}
