/*
 * Presents a single-button dialog that collects a short line of text and calls the abstract
 * doYesMethod when the button is pressed, so the subclass can read the entry through
 * getInputString. Only the title TextView is made on the calling thread. The builder, the EditText
 * and the dialog are all created in one UI-thread runnable, so the input field and the dialog
 * exist only after it runs. getInputString tidies the raw text by collapsing runs of spaces and
 * trimming.
 */
package com.talsavo.myengine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

public abstract class InputDialog {
	private final Activity activity;
	private AlertDialog mDialog;
	private AlertDialog.Builder mBuilder;
	private final TextView mTitle;

	private EditText mInput;

	private boolean isEnabled = true;

	protected InputDialog(String pTitle, final String pMessage, final String pYesButtonTitle, final Activity pActivity, final boolean pCancelable) {
		activity = pActivity;

		mTitle = new TextView(activity);
		mTitle.setText(pTitle);
		mTitle.setPadding(10, 10, 10, 10);
		mTitle.setGravity(Gravity.CENTER);
		mTitle.setTextSize(18.0f);

		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				mBuilder = new AlertDialog.Builder(activity);
				mInput = new EditText(pActivity);
				// Caps the entry at 27 characters and asks for a text keyboard suited to person
				// names.
				mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(27)});
				mInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
				mBuilder.setView(mInput);
				
				mBuilder.setCustomTitle(mTitle);
				// An empty message adds no message area, leaving only the title, the field and the
				// button.
				if(!pMessage.equals(""))
					mBuilder.setMessage(pMessage);
				mBuilder.setPositiveButton(pYesButtonTitle, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						doYesMethod();
					}
				});
				mDialog = mBuilder.create();
				mDialog.setCancelable(pCancelable);
			}
		});
	}

	public void setTitleTextSize(float pSize) {
		mTitle.setTextSize(pSize);
	}

	public void setTitlePaddingSize(int pLeft, int pTop, int pRight, int pBottom) {
		mTitle.setPadding(pLeft, pTop, pRight, pBottom);
	}

	public void setTitleGravity(int pGravity) {
		mTitle.setGravity(pGravity);
	}

	public AlertDialog getDialog() {
		return mDialog;
	}


	public String getInputString() {
		String str = mInput.getText().toString();
		return removeDoubleWhiteSpace(str).trim();
	}
	
	/**
	 * Each pass turns every pair of spaces into one and recurses until no pair remains; for
	 * example, four spaces become two and then one. Only the space character is affected, not tabs
	 * or newlines.
	 */
	private String removeDoubleWhiteSpace(String str) {
		if (str.contains("  ")) {
			str = str.replaceAll("  ", " ");
			str = removeDoubleWhiteSpace(str);
		}
		return str;
	}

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
		return mDialog != null && mDialog.isShowing();
	}

	protected abstract void doYesMethod();
}
