/*
 * Plays a looping translate animation on an image inside a dialog. The constructor takes the
 * length of one cycle in milliseconds, and initView loads the animation once and wires the
 * buttons. Submit starts the animation and cancel stops it before closing.
 */
package com.gartenix.anaesthesia.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.gartenix.anaesthesia.R;

public class AnimDialog extends BaseDialog {

    private Button cancelBtn;
    private Button submitBtn;
    private ImageView imageView;
    private long millsecond=2000;
    private AnimationDrawable animationDrawable;
    /**
     * The passed value always replaces the 2000 default, so it sets the duration of each repeat.
     */
    public AnimDialog(Activity mActivity,long millsecond) {
        super(mActivity);
        this.millsecond=millsecond;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getAnimStyle() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_anim;
    }

    @Override
    public void initView() {
        imageView= (ImageView) findViewById(R.id.water_running);

        // Loaded once per initView and reused, so each submit press reconfigures and restarts the
        // same Animation object.
        final Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.water_anim_translate);
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first stops the endless repeat before the dialog goes away.
                imageView.clearAnimation();
                dismiss();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With INFINITE repeats the image keeps moving until cancel clears it; for
                // example, 1500 gives a 1.5 second cycle that starts slowly and speeds up under
                // the accelerate interpolator.
                animation.setDuration(millsecond);
                animation.setInterpolator(new AccelerateInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
                imageView.startAnimation(animation);

            }
        });
    }

}
