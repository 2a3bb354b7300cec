/*
 * initView reads both extras, sets the pager's adapter and start page, and shows the counter.
 * After that, a page listener keeps currentItem and the counter in step with each swipe. getData
 * and handleMsg are left empty, so the screen makes no requests and takes no replies.
 */
package cn.calbevik.mlfbnetplatform.adapter.home;

import android.os.Message;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.calbevik.mlfbnetplatform.R;
import cn.calbevik.mlfbnetplatform.base.BaseActivity;

import com.lzy.ninegrid.ImageInfo;

import java.util.List;

/**
 * Full-screen pager over the images passed as IMAGE_INFO, opened at CURRENT_ITEM. A tap on a photo
 * closes it through finishActivityAnim.
 */
public class MLFImagePreviewActivity extends BaseActivity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private int currentItem;
    private TextView tv_pager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mlf_image_preview;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        // Without the extra the pager opens at the first image.
        currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        ViewPager viewPager = findViewById(R.id.viewPager);
        tv_pager = findViewById(R.id.tv_pager);
        viewPager.setAdapter(new MLFImagePreviewAdapter(this, imageInfo));
        viewPager.setCurrentItem(currentItem);
        showPager(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                showPager(position);
            }
        });
    }

    /**
     * Shows the page as "n/total", counting from 1.
     */
    private void showPager(int position) {
        // The pager counts from 0, so position 2 of five images shows "3/5".
        tv_pager.setText((position + 1) + "/" + imageInfo.size());
    }

    @Override
    public void getData() {
    }

    @Override
    public void handleMsg(Message msg) {
    }

    public void finishActivityAnim() {
        finish();
        // The screen below shows with no enter animation while this one fades out. The call comes
        // right after finish so the transition applies to this close.
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
