// Stand-in for PagerBottomTabStrip's PagerBottomTabLayout (me.majiajie:pager-bottom-tab-strip, not served by Maven Central): only MainActivity.initTabLayout refers to it, and nothing calls that.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PagerBottomTabLayout extends LinearLayout {

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder builder() {
        return new Builder();
    }

    public class Builder {

        public Builder addTabItem(int drawable, String text) {
            return this;
        }

        public Controller build() {
            return new Controller() {
            };
        }
    }
}
