/*
 * Binds the control steps of a scene being edited. Each row shows the delay, the place and type
 * name with an icon, and the action title. Delete and action taps are forwarded with the row
 * position to a SceneCtrlItemClick. Touching the delay opens a dialog backed by AlertTimeAdapter,
 * which writes the picked delay straight into the item and refreshes. Rows with statusSub 255 are
 * dimmed and lose their action and delay listeners but keep delete. The add, replace and delete
 * methods change mInfos in place and redraw the whole list.
 */
package com.renmeria.smartassistant.mvp.ui.adapter;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.remote.RemoteDataUtil;
import com.renmeria.smartassistant.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

/**
 * description:  场景编辑页面 （每个控制Item节点）
 */
public class SceneCtrlAdapter extends DefaultAdapter<SceneDetailBean.DataBean.ItemsBean> {

	private final String TAG = "SceneCtrlAdapter";

	/**
	 * May be null. Every forwarding lambda checks it before calling.
	 */
	private SceneCtrlItemClick sceneCtrlItemClick;

	public SceneCtrlAdapter(List<SceneDetailBean.DataBean.ItemsBean> list, SceneCtrlItemClick sceneCtrlItemClick) {
		super(list);
		this.sceneCtrlItemClick = sceneCtrlItemClick;
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.xr_item_scene_ctrl_list_common;
	}

	@Override
	public BaseHolder<SceneDetailBean.DataBean.ItemsBean> getHolder(View v, int viewType) {
		return new BaseHolder<SceneDetailBean.DataBean.ItemsBean>(v) {
			@Override
			public void setData(SceneDetailBean.DataBean.ItemsBean data, int position) {

				View rootView = itemView.findViewById(R.id.ll_scene_ctrl_show);
				TextView time = (TextView) itemView.findViewById(R.id.tv_item_ctrl_time);
				View timeIv = itemView.findViewById(R.id.ctrl_time_iv);
				TextView ctrlName = (TextView) itemView.findViewById(R.id.tv_item_ctrl_name);
				TextView tvActionName = (TextView) itemView.findViewById(R.id.tv_control_action);
				View ivAction = itemView.findViewById(R.id.iv_action);
				View deleteIv = itemView.findViewById(R.id.iv_delete);
				// The delete listener is set on every row, including dimmed ones, and captures the
				// position at bind time.
				deleteIv.setOnClickListener(v -> {
					if (sceneCtrlItemClick != null) {
						sceneCtrlItemClick.sceneCtrlDelete(v, position);
					}
				});
				// In the dimmed branch, listeners are cleared explicitly, because a recycled view
				// may still hold listeners set while it showed an active row.
				if (data.statusSub == 255) {
					rootView.setAlpha(0.5f);
					tvActionName.setOnClickListener(null);
					ivAction.setOnClickListener(null);
					time.setOnTouchListener(null);
					timeIv.setOnTouchListener(null);
				} else {
					rootView.setAlpha(1f);
					tvActionName.setOnClickListener(v -> {
						if (sceneCtrlItemClick != null) {
							sceneCtrlItemClick.sceneCtrlAction(v, position);
						}
					});
					ivAction.setOnClickListener(v -> {
						if (sceneCtrlItemClick != null) {
							sceneCtrlItemClick.sceneCtrlAction(v, position);
						}
					});
					time.setOnTouchListener((v, event) -> {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							alertTime(v, data);
						}
						// Returning false leaves the touch unconsumed, so the view's normal touch
						// handling continues after the dialog opens on ACTION_DOWN.
						return false;
					});
					timeIv.setOnTouchListener((v, event) -> {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							alertTime(v, data);
						}
						return false;
					});
				}

				String textDelay;

				// Zero shows a fixed immediate label. Values above 60 are divided by 60 and
				// suffixed with m; everything else is suffixed with s. For example, 120 becomes 2m
				// once the .0 is stripped, and exactly 60 stays 60s.
				if (data.delay == 0f) {
					textDelay = "立即";
				} else if (data.delay > 60) {
					textDelay = (data.delay / 60) + "m";
				} else {
					textDelay = data.delay + "s";
				}

				// Removes the .0 that whole-number values carry when turned into text, for example
				// 30.0s to 30s.
				if (textDelay.contains(".0")) {
					textDelay = textDelay.replace(".0", "");
				}

				time.setText(textDelay);
				// A null placeName contributes nothing. Otherwise the place name is followed by a
				// space and then the type name.
				ctrlName.setText((data.placeName == null ? "" : data.placeName + " ") + RemoteDataUtil.getRemoteNameByType(data.type));

				Drawable drawable = ContextCompat.getDrawable(ctrlName.getContext(), RemoteDataUtil.getRemoteIconByType(data.type));

				if (drawable != null) {
					// setCompoundDrawables uses the drawable's bounds as they are, so the icon is
					// first sized to 22dp square and then placed left of the name.
					drawable.setBounds(0, 0, DisplayUtil.dip2px(v.getContext(), 22), DisplayUtil.dip2px(v.getContext(), 22));
					ctrlName.setCompoundDrawables(drawable, null, null, null);
				}
				tvActionName.setText(data.title);
			}
		};
	}

	public void setDatas(List<SceneDetailBean.DataBean.ItemsBean> list) {
		this.mInfos = list;
		notifyDataSetChanged();
	}

	public void addData(SceneDetailBean.DataBean.ItemsBean bean) {
		mInfos.add(bean);
		notifyDataSetChanged();
	}

	public void addAllData(List<SceneDetailBean.DataBean.ItemsBean> listBean) {
		mInfos.addAll(listBean);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the single item at position with the whole list. For example, removing item 2 and
	 * inserting three items puts them at positions 2 to 4.
	 */
	public void addAllData(List<SceneDetailBean.DataBean.ItemsBean> listBean, int position) {
		mInfos.remove(position);
		mInfos.addAll(position, listBean);
		notifyDataSetChanged();
	}

	/**
	 * Returns the removed item to the caller. An out-of-range position throws from List.remove
	 * before any refresh.
	 */
	public SceneDetailBean.DataBean.ItemsBean delData(int position) {
		SceneDetailBean.DataBean.ItemsBean itemsBean = mInfos.remove(position);
		notifyDataSetChanged();
		return itemsBean;
	}

	/**
	 * Opens a delay picker for one item. The window size is set after show(), when the dialog
	 * window has been laid out.
	 */
	private void alertTime(View v, SceneDetailBean.DataBean.ItemsBean data) {
		View view = LayoutInflater.from(v.getContext()).inflate(R.layout.xr_dialog_style, null);
		AlertDialog dialog = new AlertDialog.Builder(v.getContext())
				.setView(view)
				.create();
		dialog.show();
		dialog.getWindow().setLayout(DisplayUtil.dip2px(v.getContext(), 350), DisplayUtil.dip2px(v.getContext(), 600));
		ListView lv = (ListView) view.findViewById(R.id.time_list);
		AlertTimeAdapter adapter = new AlertTimeAdapter(v.getContext());
		lv.setAdapter(adapter);

		// Preselects a row: 0 for no delay, 1 up to 0.2, 2 up to 0.5, and whole seconds up to 60
		// map to delay+2, so 5 gives 7. Up to 5 minutes picks the second-to-last entry and up to
		// 10 minutes the last one. Anything above 600 keeps 0.
		int selectPosition = 0;

		if (data.delay == 0f) {
			selectPosition = 0;
		} else if (data.delay <= 0.2) {
			selectPosition = 1;
		} else if (data.delay <= 0.5) {
			selectPosition = 2;
		} else if (data.delay <= 60) {
			selectPosition = (int) data.delay + 2;
		} else if (data.delay <= 600) {
			if ((data.delay / 60f) <= 5) {
				selectPosition = adapter.getCount() - 2;
			} else {
				selectPosition = adapter.getCount() - 1;
			}
		}

		adapter.setSelect(selectPosition);
		lv.setSelection(selectPosition);
		// A pick stores the chosen time, closes the dialog and rebinds every row so the new delay
		// shows. Nothing is reported to sceneCtrlItemClick.
		adapter.setOnItemClickListener((vv, position) -> {
			AlertTimeAdapter.TimeBean item = adapter.getItem(position);

			data.delay = item.time;
			dialog.cancel();
			notifyDataSetChanged();
		});
	}

	public interface SceneCtrlItemClick {
		void sceneCtrlAction(View v, int position);

		void sceneCtrlDelete(View v, int position);
	}
}
