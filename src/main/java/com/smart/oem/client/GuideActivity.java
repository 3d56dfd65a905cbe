/*
 * Shows a swipeable ViewPager2 of guide images, choosing one image set and a matching background
 * set from the "guide_type" intent extra. Each page change moves the dot indicator and cross-fades
 * the background drawable for that position. Tapping an image moves to the next page, and on the
 * last page it clicks the skip view instead. Skip stores a boolean preference keyed by the guide
 * type and finishes the activity. The back button is swallowed.
 */
package com.smart.oem.client;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;

import app.base.BaseActivity;
import databinding.ActivityGuideBinding;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import utils.PreferencesHelper;

/**
 * 新手引导
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding, BaseViewModelImpl> {

    /**
     * These values are read from the "guide_type" extra and also become the preference key through
     * String.valueOf, for example "1" for the home guide.
     */
    public static final int TYPE_GUIDE_HOME = 1;
    public static final int TYPE_GUIDE_SDK  = 2;

    /**
     * Indexed by page position in applyBackground, so entry i must pair with page i; it is filled
     * only for the two known guide types.
     */
    public List<Drawable> backgroundDrawables;

    public int guideType;

    /**
     * The adapter holds the activity only through a WeakReference, so it does not by itself keep
     * the activity reachable.
     */
    public static class GuideAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * Built once on the first bind and then shared by every item.
         */
        public LinearLayout.LayoutParams   layoutParams;
        public final WeakReference<GuideActivity> activityRef;

        public GuideAdapter(GuideActivity activity) {
            super(R.layout.item_guide);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Integer resId) {
            // Width is the pager's measured height divided by 2.06; for example, a height of 1030
            // px gives 500 px. The result is cached, so later changes to the pager height are not
            // applied.
            if (layoutParams == null) {
                int height = activityRef.get().binding.vpImg.getMeasuredHeight();
                layoutParams = new LinearLayout.LayoutParams((int) (height / 2.06F), height);
            }
            ImageView imageView = baseViewHolder.getView(R.id.img_guide);
            imageView.setImageResource(resId);
            imageView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    public void initData() {
        super.initData();

        // Reflection reaches ViewPager2's private inner RecyclerView. If the field lookup fails,
        // the exception is only printed and the pager keeps its default overscroll.
        try {
            //取消ViewPager2 的过度滑动 阴影效果
            Field field = binding.vpImg.getClass().getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            Object recyclerView = field.get(binding.vpImg);
            if (recyclerView instanceof RecyclerView) {
                ((RecyclerView) recyclerView).setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        GuideAdapter guideAdapter = new GuideAdapter(this);
        binding.vpImg.setAdapter(guideAdapter);

        // A missing extra falls back to the home guide.
        guideType = getIntent().getIntExtra("guide_type", TYPE_GUIDE_HOME);
        List<Integer> resIds = new ArrayList<>();
        // The home images run in the order 1, 3, 4, 2, 5, and the backgrounds follow the same
        // order so that the indices stay paired.
        if (TYPE_GUIDE_HOME == guideType) {
            resIds.add(R.mipmap.bg_xszx_1);
            resIds.add(R.mipmap.bg_xszx_3);
            resIds.add(R.mipmap.bg_xszx_4);
            resIds.add(R.mipmap.bg_xszx_2);
            resIds.add(R.mipmap.bg_xszx_5);
            backgroundDrawables = new ArrayList<>();
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_1));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_3));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_4));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_2));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_5));
        } else if (TYPE_GUIDE_SDK == guideType) {
            resIds.add(R.mipmap.bg_xszx_sdk1_1);
            resIds.add(R.mipmap.bg_xszx_sdk2_1);
            resIds.add(R.mipmap.bg_xszx_sdk3_1);
            resIds.add(R.mipmap.bg_xszx_sdk4_1);
            backgroundDrawables = new ArrayList<>();
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_1));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_2));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_3));
            backgroundDrawables.add(getDrawable(R.mipmap.bg_xszx_1_4));
        }
        guideAdapter.setNewInstance(resIds);
        // One dot is drawn per page, starting with the first one selected.
        binding.dbvIndex.setAllDot(resIds.size(), 0);
        binding.vpImg.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.dbvIndex.setIndex(position);
                applyBackground(position);
            }
        });
        guideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With five pages, a tap on position 4 goes through the skip path, while a tap on
                // position 2 moves to page 3.
                int currentPosition = binding.vpImg.getCurrentItem();
                if (currentPosition == guideAdapter.getData().size() - 1) {
                    binding.tvSkip.performClick();
                }else {
                    binding.vpImg.setCurrentItem(++currentPosition);
                }
            }
        });
        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this guide type as seen before the activity closes.
                PreferencesHelper.getInstance(GuideActivity.this).saveBoolean(String.valueOf(guideType),true);
                finish();
            }
        });
    }
    public final void applyBackground(int position) {
        // A new TransitionDrawable is built on each call, so every page fades from the white shape
        // into its own background over 300 ms.
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{
                getDrawable(R.drawable.shape_bg_white_r4),
                backgroundDrawables.get(position)});
        binding.imgBg.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(300);
    }

    /**
     * The empty override disables Back, so the guide can only be left through skip or a tap on the
     * last page.
     */
    @Override
    public void onBackPressed() {
    }
}
