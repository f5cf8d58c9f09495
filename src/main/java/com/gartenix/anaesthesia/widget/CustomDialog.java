package com.gartenix.anaesthesia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartenix.anaesthesia.R;

/**
 * Dialog whose layout, texts and size come from Builder. The constructors only pass the theme
 * through.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustomDialog(Context context) {
		super(context);
	}

	/**
	 * Stores texts, listeners and sizes. Nothing is inflated until create(), and each call to it
	 * builds a new dialog.
	 */
	public static class Builder {
		private Context context;
		private String message, title, positiveButtonText,
				negativeButtonText;
		private int width;
		private int height;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener,
				negativeButtonClickListener;
		private Boolean close = false;
		/**
		 * A weight of 0 means no ratio width.
		 */
		private int wWeight = 0;
		private int screenWeight = 0;

		private DisplayMetrics metrics;

		/**
		 * context must be an Activity. It is cast here and in create(), and any other Context
		 * throws ClassCastException.
		 */
		public Builder(Context context) {
			this.context = context;

			DisplayMetrics metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
		}

		/**
		 * Set the Dialog message from String
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 * 
		 * @param message
		 * @return
		 */
		public Builder setMessage(int message) {
			// The resource must be a plain string, since styled text is not a String and this cast
			// throws. The other int overloads have the same rule.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 * 
		 * @param title
		 * @return
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Set the content View
		 * 
		 * @param v
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * set content width
		 * @param width
		 */
		public void setContentWidth(int width) {
			// Pixels, where 0 means not set. Returns void, so it can't be chained.
			this.width = width;
		}

		/**
		 * 传入2个参数,x/y方式指定对话框的宽度，如3/5，则宽度占3/5
		 * @param width 宽度比重
		 * @param screenWidth 宽度比重总和
		 */
		public void setWidthWeight(int width, int screenWidth) {
			// Width becomes display width * width / screenWidth. For example, 3 and 5 on a 1080 px
			// display give 648 px. A screenWidth of 0 leaves this off.
			this.wWeight = width;
			this.screenWeight = screenWidth;
		}
		
		/**
		 * set content height
		 * @param height
		 */
		public void setContentHeight(int height) {
			this.height = height;
		}

		/**
		 * Set the positive button resource and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 * 
		 * @param positiveButtonText
		 * @return
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 * 
		 * @param negativeButtonText
		 * @return
		 */
		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public CustomDialog create() {
			// The display size is read at create time. A message takes precedence: contentView is
			// only added when no message is set, and it replaces everything in the body.
			metrics = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomDialog dialog = new CustomDialog(context,
					R.style.MyDialogStyle);
			// Inflated without a parent; addContentView below supplies wrap-content params.
			View layout = inflater.inflate(R.layout.custom_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the title
			if (title != null) {
				((TextView) layout.findViewById(R.id.dialog_code_title))
						.setText(title);
			} else {
				// Without a title, the divider under it is hidden as well.
				layout.findViewById(R.id.dialog_code_title)
						.setVisibility(View.GONE);
				layout.findViewById(R.id.dialog_line_bottomoftitle)
						.setVisibility(View.GONE);
			}
			// set the confirm button
			if (positiveButtonText != null) {
				((TextView) layout.findViewById(R.id.dialog_code_ok))
						.setText(positiveButtonText);
				// A button with text but no listener is shown and does nothing on click. Nothing
				// here dismisses the dialog.
				if (positiveButtonClickListener != null) {
					layout.findViewById(R.id.dialog_code_ok)
							.setOnClickListener(new View.OnClickListener() {
								// The listener gets this dialog and BUTTON_POSITIVE, and
								// dismissing is left to it.
								public void onClick(View v) {
									positiveButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				}
			} else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.dialog_code_ok).setVisibility(
						View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((TextView) layout.findViewById(R.id.dialog_code_cancel))
						.setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					layout.findViewById(R.id.dialog_code_cancel)
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.dialog_code_cancel).setVisibility(
						View.GONE);
			}
			// With no buttons, the button row and its line are hidden and the bottom border is
			// shown instead.
			if ((negativeButtonText == null) && (positiveButtonText == null)) {
				layout.findViewById(R.id.dialog_btn_ll).setVisibility(
						View.GONE);
				layout.findViewById(R.id.dialog_bottom_line).setVisibility(
						View.GONE);
				layout.findViewById(R.id.dialog_bottom_boder).setVisibility(
						View.VISIBLE);

			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.custom_dialog_message))
						.setText(message);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.dialog_code_main))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.dialog_code_main))
						.addView(contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
			}

			// 默认的dialog大小为屏幕的3/5
			if ((width == 0) || (height == 0)) {
				// When width or height is 0: only a width gives that width with wrapped height.
				// Only a height gives 3/5 of the display width. Neither gives 3/5 width, e.g. 648
				// px on 1080, with wrapped height.
				if (width != 0) {
					LinearLayout ll = (LinearLayout) layout
							.findViewById(R.id.util_custom_dialog_ll);
					ll.setLayoutParams(new LinearLayout.LayoutParams(width,
							ViewGroup.LayoutParams.WRAP_CONTENT));
				}

				if (height != 0) {
					LinearLayout ll = (LinearLayout) layout
							.findViewById(R.id.util_custom_dialog_ll);
					ll.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels * 3 / 5, height));
				}

				if ((width == 0) && (height == 0)) {
					LinearLayout ll = (LinearLayout) layout
							.findViewById(R.id.util_custom_dialog_ll);
					ll.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels * 3 / 5,
							ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			} else {
				// With both set, the exact width and height in pixels are used.
				LinearLayout ll = (LinearLayout) layout
						.findViewById(R.id.util_custom_dialog_ll);
				ll.setLayoutParams(new LinearLayout.LayoutParams(width, height));

			}
			// Applied last, so a weight overrides the sizes above, including a custom height,
			// which falls back to wrap content.
			if (screenWeight != 0) {
				LinearLayout ll = (LinearLayout) layout
						.findViewById(R.id.util_custom_dialog_ll);
				ll.setLayoutParams(new LinearLayout.LayoutParams(
						metrics.widthPixels * this.wWeight / this.screenWeight,
						ViewGroup.LayoutParams.WRAP_CONTENT));

			}
			dialog.setContentView(layout);

			return dialog;
		}

	}

}
