/*
 * Shows a paged banner carousel whose dots follow the selected page and which can advance on a
 * timer. setData copies the image views and banners, and setupViews builds one dot per real page,
 * attaches an adapter that serves the supplied image views directly, then moves to the start page.
 * In cycle mode the list is expected to carry one wrapper page at each end: onPageSelected maps a
 * wrapper to its real twin, and onPageScrollStateChanged jumps there without animation once
 * scrolling stops. Autoplay runs through autoPlayTask and the handler, which share
 * currentPosition, scrolling and lastScrollTime with the page listener. setCycle or setWheel must
 * be called before setData, because the dot count is fixed there.
 */
package com.caltevan.ticket.ui.widget.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.BannerModel;
import com.caltevan.ticket.ui.widget.headmain.BaseViewPager;
import com.caltevan.ticket.ui.widget.headmain.CycleViewPager;
import com.caltevan.ticket.util.Dip;

import java.util.ArrayList;
import java.util.List;

/**
 * 无限循环图片轮换控件
 */
public class MainHeadImageView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	private Context context;
	private int MSG_PLAY_NEXT = 100;
	/**
	 * Pager index of the page on show, written by onPageSelected; in cycle mode it is kept on a
	 * real page, from 1 to size-2.
	 */
	private int currentPosition = 0;
	/**
	 * Autoplay interval in milliseconds, also used as the delay for every reschedule.
	 */
	private int time = 3000;
	private int MSG_RESCHEDULE = 101;
	private int dotSize = 5;
	private ImageView[] indicators;
	private BaseViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private List<ImageView> imageViews = new ArrayList<>();
	/**
	 * True while the user drags the pager; autoplay then skips the page change but still
	 * reschedules itself.
	 */
	private boolean scrolling = false;
	private boolean wheel = false;
	private boolean cycle = false;
	/**
	 * Time of the last page change or scroll settle; autoPlayTask measures from it, so a manual
	 * swipe delays the next automatic step.
	 */
	private long lastScrollTime = 0;
	private LinearLayout indicatorLayout;

	private List<BannerModel> banners = new ArrayList<>();
	private CycleViewPager.ImageCycleViewListener imageCycleListener;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message message) {
			if (message.what == MSG_PLAY_NEXT) {
				// With no pages the loop ends here and nothing is reposted until setWheel is
				// called again.
				if (imageViews.size() == 0) {
					return;
				}
				// When not dragging, animate to the page after currentPosition, wrapping to 0 past
				// the end. Example with 5 views (3 real plus 2 wrappers) and currentPosition 3:
				// next is 4, the trailing wrapper, which onPageSelected maps to 1 and the idle
				// callback then jumps to.
				if (!scrolling) {
                    int last = imageViews.size() + 1;
                    int next = (currentPosition + 1) % imageViews.size();
					viewPager.setCurrentItem(next, true);
					if (next == last){
                        viewPager.setCurrentItem(1, false);
					}
				}
				lastScrollTime = System.currentTimeMillis();
				// Removing before posting keeps at most one pending autoPlayTask from this path.
				handler.removeCallbacks(autoPlayTask);
				handler.postDelayed(autoPlayTask, time);
			} else if (message.what == MSG_RESCHEDULE) {
			    if (imageViews.size()==0){
			        return;
                }
                handler.removeCallbacks(autoPlayTask);
                handler.postDelayed(autoPlayTask, time);
			}
		}
	};

	//定时轮播图片。
	final Runnable autoPlayTask = new Runnable() {
		public void run() {
		    // Stops the loop once the host Activity is finishing; the cast requires the view to be
		    // created with an Activity context.
		    if (context==null || ((Activity)context).isFinishing()){
		        return;
            }
			// With autoplay off the task ends without reposting itself.
			if (!wheel) {
				return;
			}
			// With time 3000 the threshold is 2500 ms, so a swipe made one second ago only
			// restarts the wait.
			if (System.currentTimeMillis() - lastScrollTime > time - 500) {
			    //距上次切换已超过time-500毫秒，切换到下一页。
                handler.sendEmptyMessage(MSG_PLAY_NEXT);
			} else {
			    //未超过time-500毫秒，重新计时。
				handler.sendEmptyMessage(MSG_RESCHEDULE);
			}
		}
	};

	public MainHeadImageView(Context context) {
		super(context);
		init(context);
	}

	public MainHeadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MainHeadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context=context;
		// Dot diameter is 5 dp in pixels; each dot also gets half of it as left and right margin.
		dotSize= Dip.dip2px(context,5);
		LayoutInflater.from(this.context).inflate(R.layout.widget_main_head_image, this, true);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_main_head_indicator);
		viewPager = (BaseViewPager) findViewById(R.id.main_head_pager);
		setIndicatorCenter();
		if (banners.size() > 0) {
			setData(imageViews, banners, imageCycleListener);
		}
	}

	public void setIndicatorCenter() {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.addRule(CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	/**
	 * 是否循环
	 * 
	 * @param cycle
	 */
	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	/**
	 * 是否进行轮播控制
	 * 
	 * @param wheel
	 */
	public void setWheel(boolean wheel) {
		this.wheel = wheel;
		if (this.wheel) {
			// Autoplay turns cycle mode on, so the wrapper-page and dot rules apply to the next
			// setData.
			cycle = true;
			// Starts the loop; the first step comes after one interval.
			handler.postDelayed(autoPlayTask, time);
		}
	}

	/**
	 * 设置轮播间隔时间
	 * 
	 * @param time
	 */
	public void setTime(int time) {
		this.time = time;
	}

	/**
	 * 设置当前位置
	 * 
	 * @param current
	 */
	public void setCurrentPosition(int current) {
		// Only stores the value; the pager does not move, but the next autoplay step advances from
		// this index.
		this.currentPosition=current;
	}

	/**
	 * 填充图像数据
	 * 
	 * @param imageViews
	 * @param banners 图文广告
	 * @param imageCycleListener
	 *            监听类
	 */
	public void setData(List<ImageView> imageViews,List<BannerModel> banners,CycleViewPager.ImageCycleViewListener imageCycleListener) {
		setData(imageViews, banners, imageCycleListener,0);
	}

	/**
	 * 填充图像数据
	 * 
	 * @param imageViews
	 *            图像控件集合
	 * @param banners
	 *            图文广告数据
	 * @param imageCycleListener
	 *            事件监听类
	 * @param position
	 *            默认位置
	 */
	public void setData(List<ImageView> imageViews, List<BannerModel> banners,
	        CycleViewPager.ImageCycleViewListener imageCycleListener, int position) {
		this.imageCycleListener = imageCycleListener;
		if (banners==null){
		    banners=new ArrayList<>();
        }
        //复制一份数据。
        this.banners.clear();
        this.banners.addAll(banners);

		this.imageViews.clear();
		for (ImageView imageView: imageViews) {
			this.imageViews.add(imageView);
		}
		// The dot count depends on cycle at this moment: size-2 real pages with cycle, so at least
		// two views are then needed, and none without.
		int size = imageViews.size();
		indicators = new ImageView[size];
		if (cycle) {
			indicators = new ImageView[size-2];
		}else{
			indicators = new ImageView[0];
		}
		if (indicatorLayout != null) {
			setupViews(imageViews, position);
		}
	}

	/**
	 * 初始化
	 * 
	 * @param imageViews
	 * @param position  显示位置
	 */
	private void setupViews(List<ImageView> imageViews,int position) {

		indicatorLayout.removeAllViews();
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
			params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
			imageView.setLayoutParams(params);
			indicators[i] = imageView;
			indicatorLayout.addView(imageView);
		}
		// The adapter is created once; later data sets reuse it, and getItemPosition returning
		// POSITION_NONE makes the pager rebuild every page on notify.
		if (pagerAdapter == null) {
			pagerAdapter = new ImagePagerAdapter();
			viewPager.setAdapter(pagerAdapter);
		}else{
			pagerAdapter.notifyDataSetChanged();
		}

		setIndicator(0);
		viewPager.setOffscreenPageLimit(this.imageViews.size()-2);
		viewPager.setOnPageChangeListener(this);
		// Out-of-range start positions fall back to the first page; with cycle it then becomes
		// pager index 1, the first real page past the leading wrapper.
		if (position < 0 || position >= imageViews.size())
			position = 0;

		//在使用循环时，需要跳过第一页。
		if (cycle) {
			position=(position+1);
		}

		viewPager.setCurrentItem(position);
		// A single dot, or none, is hidden.
		if (indicators.length<=1){
			indicatorLayout.setVisibility(GONE);
		}else{
			indicatorLayout.setVisibility(VISIBLE);
		}
	}

	/**
	 * 设置选中的Tip的背景
	 * 
	 * @param selectItems
	 */
	private void setIndicator(int selectItems) {
		// Every dot gets point_check, then the selected one gets point; an index past the last dot
		// leaves all unselected, as in non-cycle mode where there are no dots.
		for (int i = 0; i < indicators.length; i++) {
			indicators[i].setBackgroundResource(R.mipmap.point_check);
		}
		if (indicators.length>selectItems){
			indicators[selectItems].setBackgroundResource(R.mipmap.point);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
        // total is the last pager index, the trailing wrapper in cycle mode. Example with 5 views:
        // page 0 gives currentPosition 3 and dot 2, page 4 gives currentPosition 1 and dot 0, page
        // 2 gives dot 1.
        int total=imageViews.size()-1;
        currentPosition =position;
		//在使用循环时，需要修正指示点的位置。
		if (cycle) {
            if (position == 0) {
                currentPosition = total - 1;
            } else if (position == total) {
                currentPosition = 1;
            }
			position=currentPosition-1;
		}
		setIndicator(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// On idle the pager jumps without animation to currentPosition, swapping a wrapper page for
		// its real twin, and the idle time delays the next autoplay step.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			scrolling = true;
		} else {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				lastScrollTime = System.currentTimeMillis();
				//修正切换抬起后显示的位置。
                viewPager.setCurrentItem(currentPosition, false);
			}
			scrolling = false;
		}
	}

	/**
	 * Serves the shared imageViews list itself as the pages, wrappers included, so each page
	 * object is the ImageView.
	 */
	private class ImagePagerAdapter extends PagerAdapter {
		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			return createPage(view, position);
		}

		@Override
		public int getCount() {
            return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			view.removeView((View) object);
		}

		public View createPage(ViewGroup view,int position) {
			// The same ImageView instance is reused each time; destroyItem removes it from the
			// pager before it can be added again.
			ImageView imageView = imageViews.get(position);
			if (imageCycleListener != null) {
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
                        // Without cycle, the pager's page n maps to banners[n]. With cycle, clamps
                        // currentPosition into 1..banners.size() and writes it back; page n maps to
                        // banners[n - 1]. With no banners nothing is reported.
                        if (!cycle){
                            int page = viewPager.getCurrentItem();
                            if (page<banners.size()){
                                imageCycleListener.onImageClick(banners.get(page),page+1,view);
                            }
                            return;
                        }
                        if (currentPosition<1){
                            currentPosition=1;
                        }
                        if (currentPosition>banners.size()){
                            currentPosition=banners.size();
                        }
						if (currentPosition>0){
                            imageCycleListener.onImageClick(banners.get(currentPosition-1),currentPosition,view);
                        }
					}
				});
			}
			view.addView(imageView);
			return imageView;
		}

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
