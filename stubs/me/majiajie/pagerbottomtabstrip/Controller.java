// Stand-in for PagerBottomTabStrip's Controller (me.majiajie:pager-bottom-tab-strip, not served by Maven Central): MainActivity only holds one.
package me.majiajie.pagerbottomtabstrip;

public interface Controller {
}
