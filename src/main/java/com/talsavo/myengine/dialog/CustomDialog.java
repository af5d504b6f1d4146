/*
 * Builds a two-button confirmation dialog with a centred custom title and message, a positive
 * button that calls doYesMethod and a negative one that calls doNoMethod, both left abstract for
 * subclasses. Whether the back key may cancel it comes from pCancelable and can be changed later
 * through setCancelOnBackKeyPressed. The TextViews are made on the calling thread, while the
 * AlertDialog is created on the UI thread, where show also runs.
 */
package com.talsavo.myengine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

public abstract class CustomDialog {
	private final Activity activity;
	private AlertDialog mDialog;
	private final AlertDialog.Builder mBuilder;
	private final TextView mTitle;
	private final TextView mMessage;

	private boolean isEnabled = true;

	protected CustomDialog(String pTitle, String pMessage, String pNoButtonTitle, String pYesButtonTitle, final Activity pActivity, final boolean pCancelable) {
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
		// The yes text labels the positive button and the no text the negative button; each click
		// only forwards to its subclass hook.
		mBuilder.setPositiveButton(pYesButtonTitle, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				doYesMethod();
			}
		});
		mBuilder.setNegativeButton(pNoButtonTitle, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				doNoMethod();
			}
		});

		// Creation is deferred to the UI thread, so until this runs getDialog returns null and
		// setCancelOnBackKeyPressed does nothing.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mDialog = mBuilder.create();
				mDialog.setCancelable(pCancelable);
			}
		});
	}

	/**
	 * Changes reach a dialog already built, because it displays these same TextView objects.
	 */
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
	 * Skipped entirely while disabled, and an already visible dialog is not shown twice.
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

	public boolean isShowing() {
		return mDialog.isShowing();
	}

	public abstract void doYesMethod();

	public abstract void doNoMethod();
}
