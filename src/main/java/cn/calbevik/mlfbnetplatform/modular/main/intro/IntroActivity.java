/*
 * Pages through the intro drawables in a ViewPager whose adapter builds one center-cropped
 * ImageView per page. A tap on the enter view leaves for the next screen.
 */
package cn.calbevik.mlfbnetplatform.modular.main.intro;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;
import cn.calbevik.mlfbnetplatform.core.AppUtil;

/**
 * First-run guide pages. The caller has already set the intro flag, so this shows once; the enter
 * button goes on to the login or main screen.
 */
public class IntroActivity extends BaseActivity {

    /**
     * Page order follows this array, and getCount uses its length, so adding an image adds a page.
     */
    private final int[] introImages = {R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3};

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void initView() {
        ViewPager viewPager = findViewById(R.id.intro_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return introImages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so pages are
                // matched by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(introImages[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view pairs with addView in instantiateItem, so pages the ViewPager
                // drops do not pile up in the container.
                container.removeView((View) object);
            }
        });
        findViewById(R.id.intro_enter_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.intro_enter_tv) {
            // finish takes the guide off the back stack, so pressing back on the next screen does
            // not return here.
            AppUtil.goMain(this);
            finish();
        }
    }

    @Override
    public void getData() {
    }

    @Override
    public void handleMsg(Message msg) {
    }
}
