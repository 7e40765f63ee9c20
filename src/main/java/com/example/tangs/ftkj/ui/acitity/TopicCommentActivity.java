/*
 * Lets the user write a text comment on a topic, with up to nine images or one video, and posts it
 * as a top-level comment or a reply. Another screen opens it through startForResult, and initView
 * unpacks that bundle. The pickers and the mention screen report back through onActivityResult,
 * which fills selectedMedia, videoPath and atUsers. Each change to text or media calls
 * updatePublishButton, so publishing is enabled only while there is text or media. Publishing
 * encodes media on a worker thread and builds the request on the UI thread; success records
 * analytics and returns RESULT_OK, while failure keeps the input.
 */
package com.example.tangs.ftkj.ui.acitity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.api.ApiClient;
import com.example.tangs.ftkj.api.ResultCallback;
import com.example.tangs.ftkj.adapter.ChooseImageAdapter;
import com.example.tangs.ftkj.bean.EditFriendBean;
import com.example.tangs.ftkj.utils.AnalysysTracker;
import com.example.tangs.ftkj.utils.ImageUtils;
import com.example.tangs.ftkj.utils.JsonUtils;
import com.example.tangs.ftkj.utils.VideoUtils;
import com.example.tangs.ftkj.view.ContentEditText;
import com.example.tangs.ftkj.view.LinkClickMovement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 发表评论页面，需要区分评论层级
 */
public class TopicCommentActivity extends BaseActivity {
	@BindView(R.id.tv_title_right)
	TextView mTvTitleRight;
	@BindView(R.id.et_content)
	ContentEditText mEtContent;
	@BindView(R.id.tv_count)
	TextView mTvCount;
	@BindView(R.id.ll_choose_media)
	LinearLayout mLlChooseMedia;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.iv_cover)
	ImageView mIvCover;
	@BindView(R.id.iv_delete)
	ImageView mIvDelete;
	@BindView(R.id.rl_video)
	RelativeLayout mRlVideo;
	@BindView(R.id.container)
	RelativeLayout mContainer;
	/**
	 * Shows selectedMedia in a three-column grid; its add and delete callbacks lead to
	 * openImagePicker and removeMedia.
	 */
	private ChooseImageAdapter imageAdapter;
	/**
	 * Starts at the 9-image limit, and that is the value the adapter receives. openImagePicker
	 * passes the same limit, since the chosen images come preselected and count towards it.
	 */
	private int maxImageCount = 9;
	/**
	 * 说明是否在本页面选择了视频
	 */
	private int hasVideo = 0;
	/**
	 * Request code for AtFriendActivity, kept apart from 188, which both media pickers share.
	 */
	private static final int REQUEST_AT_FRIENDS = 1000;

	private int replyLevel = 0; // 0 为一级评论，其余为回复
	/**
	 * Sent as the id parameter by both publish methods.
	 */
	private String topicId;
	/**
	 * Filled from the caller's bundle; when non-empty it is turned into a span with its mentions
	 * and put into the editor.
	 */
	private String initialContent = ""; // 初始内容
	/**
	 * Replaced in initView by the caller's list and extended by each mention pick; at publish time
	 * only entries whose name still appears in the text are sent.
	 */
	private ArrayList<EditFriendBean> atUsers = new ArrayList<>();// @ 到的人
	/**
	 * Holds the picked images, or the single picked video; its size feeds updatePublishButton, so
	 * a video also counts as content.
	 */
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	/**
	 * 1 为图片，否则为视频
	 */
	private String mediaType;
	/**
	 * Local path of the picked video, used for the cover, playback and the thumbnail and duration
	 * sent with the comment; set to empty when the video is deleted.
	 */
	private String videoPath;
	/**
	 * Comma-separated ids of mentioned users, rebuilt from an empty string on each publish
	 * attempt.
	 */
	private String userIds = "";

	/**
	 * Packs the arguments into a nested bundle under the key BUNDLE, using the same keys initView
	 * reads back. Pass a non-null atUsers list, even an empty one, because it becomes the
	 * activity's list and is later iterated and appended to. A mediaType of "1" selects the image
	 * flow; any other value, null included, selects video.
	 */
	public static void startForResult(Activity sourceActivity, int replyLevel, String topicId, String mediaType,
			String content, ArrayList<EditFriendBean> atUsers, int requestCode) {
		Intent intent = new Intent(sourceActivity, TopicCommentActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("replyLevel", replyLevel);
		bundle.putString("id", topicId);
		bundle.putString("type", mediaType);
		bundle.putString("content", content);
		bundle.putSerializable("atUsers", atUsers);
		intent.putExtra("BUNDLE", bundle);
		sourceActivity.startActivityForResult(intent, requestCode);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_topic_comment;
	}

	@Override
	public void initView() {
		// Each value comes from the bundle built in startForResult, so this screen must be opened
		// through that method or these reads fail.
		atUsers = (ArrayList<EditFriendBean>) getIntent().getBundleExtra("BUNDLE").getSerializable("atUsers");
		topicId = getIntent().getBundleExtra("BUNDLE").getString("id");
		replyLevel = getIntent().getBundleExtra("BUNDLE").getInt("replyLevel");
		mediaType = getIntent().getBundleExtra("BUNDLE").getString("type");
		initialContent = getIntent().getBundleExtra("BUNDLE").getString("content");

		// Registered before the initial text is set below, so that setText also updates the
		// counter and the publish button.
		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Counts every character of the full text, e.g. 12 characters show as "12/200".
				int length = s.toString().length();
				mTvCount.setText(length + "/200");
				updatePublishButton();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		// The adapter is given the nine-image limit; its own item-click callback does nothing,
		// while the add and delete callbacks set next drive picking and removal.
		imageAdapter = new ChooseImageAdapter(this, maxImageCount, new ChooseImageAdapter.ChooseImageListener() {
			@Override
			public void onItemClick(View v, int position) {

			}
		});
		// RecyclerView allows stable ids to be switched on only while the adapter has no
		// observers, so this must stay before setAdapter.
		imageAdapter.setHasStableIds(true);
		imageAdapter.setAddListener(new ChooseImageAdapter.ChooseImageListener() {
			@Override
			public void onItemClick(View v, int position) {
				openImagePicker();
			}
		});
		imageAdapter.setDeleteListener(new ChooseImageAdapter.ChooseImageListener() {
			@Override
			public void onItemClick(View v, int position) {
				removeMedia(position);
			}
		});
		mRecyclerView.setAdapter(imageAdapter);

		// Skipped for null or empty content, which leaves the editor blank.
		if (!TextUtils.isEmpty(initialContent)) {
			SpannableStringBuilder span = new SpannableStringBuilder();
			span.append(JsonUtils.buildContentSpan(this, initialContent, atUsers));
			mEtContent.setMovementMethod(LinkClickMovement.getInstance());
			mEtContent.setText(span);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Both pickers return with 188, so mediaType decides how the result is read.
			case 188: // 选择媒体
				if ("1".equals(mediaType)) {
					// The picker result replaces the whole list; because openImagePicker
					// preselects the current images, it holds both the kept and the new picks.
					selectedMedia = PictureSelector.obtainMultipleResult(data);
					if (selectedMedia.size() == 0) {
						return;
					}
					// The grid takes the place of the choose button once at least one image is
					// picked.
					mLlChooseMedia.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
					imageAdapter.setMedia(selectedMedia);
					updatePublishButton();
				} else {
					selectedMedia = PictureSelector.obtainMultipleResult(data);
					// Only the first entry is used, as openVideoPicker allows a single selection.
					videoPath = selectedMedia.get(0).getPath();
					Glide.with(this).load(videoPath).into(mIvCover);
					// Marks a video as chosen, which blocks openVideoPicker and enables playback
					// until iv_delete resets it.
					hasVideo = 1;
					mRlVideo.setVisibility(View.VISIBLE);
					mLlChooseMedia.setVisibility(View.GONE);
					updatePublishButton();
				}
				break;
			case REQUEST_AT_FRIENDS:
				// Nothing is inserted when the mention screen returns no data or an empty list.
				if (data == null) {
					return;
				}
				ArrayList<EditFriendBean> friends = (ArrayList<EditFriendBean>) data
						.getSerializableExtra("editFriendBeans");
				if (friends != null && friends.size() > 0) {
					for (int i = 0; i < friends.size(); i++) {
						// The cursor is put back at the end after each mention, so typing
						// continues after the last inserted name.
						mEtContent.insertMention("@", friends.get(i).getName());
						mEtContent.setSelection(mEtContent.getText().length());
					}
					// Names stay in atUsers so the publish step can map them back to ids.
					atUsers.addAll(friends);
				}
				break;
			}

		}
	}

	/**
	 * Opens the gallery for images, with camera capture and compression, preselecting the current
	 * list; the chosen set comes back in onActivityResult.
	 */
	private void openImagePicker() {
		// The chosen images come preselected and count towards the 9-image limit: with 3 already
		// chosen, 6 more can be added. The 188 that ends this chain must match the case in
		// onActivityResult.
		maxImageCount = 9;
		PictureSelector.create(TopicCommentActivity.this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(maxImageCount)
				.minSelectNum(1)
				.imageSpanCount(3)
				.selectionMode(2)
				.previewImage(true)
				.isCamera(true)
				.imageFormat(".png")
				.isZoomAnim(true)
				.sizeMultiplier(0.5F)
				.enableCrop(false)
				.compress(true)
				.isGif(false)
				.selectionMedia(selectedMedia)
				.previewEggs(true)
				.cropCompressQuality(90)
				.minimumCompressSize(100)
				.synOrAsy(true)
				.forResult(188);
	}

	/**
	 * Visibility is decided from the size before removal: a size of 1 means the list is about to
	 * become empty, so the choose button returns and the grid hides. The position comes from the
	 * adapter's delete callback and must be a valid index into selectedMedia.
	 */
	private void removeMedia(int position) {
		if (selectedMedia.size() <= 1) {
			mRecyclerView.setVisibility(View.GONE);
			mLlChooseMedia.setVisibility(View.VISIBLE);
		} else {
			mRecyclerView.setVisibility(View.VISIBLE);
			mLlChooseMedia.setVisibility(View.GONE);
		}
		selectedMedia.remove(position);
		imageAdapter.setMedia(selectedMedia);
		updatePublishButton();
	}

	private void openVideoPicker() {
		// 已选过视频则不再打开
		if (hasVideo != 0) {
			return;
		}
		// Limits the pick to one video of 1 to 30 seconds and camera recording to 30 seconds; the
		// result also returns with 188.
		PictureSelector.create(TopicCommentActivity.this)
				.openGallery(PictureMimeType.ofVideo())
				.maxSelectNum(1)
				.minSelectNum(1)
				.imageSpanCount(3)
				.selectionMode(1)
				.previewVideo(true)
				.isCamera(true)
				.imageFormat(".png")
				.isGif(false)
				.videoQuality(1)
				.videoMaxSecond(30)
				.videoMinSecond(1)
				.recordVideoSecond(30)
				.forResult(188);

	}

	/**
	 * Disabled only when there is neither media nor text: one image with empty text, or text with
	 * no media, both enable it, and text made only of spaces counts as text.
	 */
	private void updatePublishButton() {
		if (selectedMedia.size() <= 0 && TextUtils.isEmpty(mEtContent.getText().toString())) {
			mTvTitleRight.setEnabled(false);
			mTvTitleRight.setBackgroundResource(R.drawable.gray_bg);
		} else {
			mTvTitleRight.setEnabled(true);
			mTvTitleRight.setBackgroundResource(R.drawable.big_circular_bead_color_selector);
		}
	}

	@OnClick({ R.id.iv_back, R.id.tv_title_right, R.id.ll_choose_media, R.id.iv_delete, R.id.iv_play, R.id.ll_at })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_title_right:
			// The loading indicator stays up until requestCallback hides it on success or failure.
			showLoading();
			// Any mediaType other than "1" goes through the video path, even when no video was
			// picked.
			if ("1".equals(mediaType)) {
				publishImageComment();
			} else {
				publishVideoComment();
			}
			break;
		case R.id.ll_choose_media:
			if ("1".equals(mediaType)) { // 如果是 图片 则跳转到 选择图片
				openImagePicker();
			} else { // 选择视频
				openVideoPicker();
			}
			break;
		case R.id.iv_delete:
			// Clears the video selection so that openVideoPicker opens again and the publish
			// button reflects the empty list.
			selectedMedia.clear();
			hasVideo = 0;
			videoPath = "";
			mRlVideo.setVisibility(View.GONE);
			mLlChooseMedia.setVisibility(View.VISIBLE);
			updatePublishButton();
			break;
		case R.id.iv_play:
			// Plays only once a video is picked, using the picker library's external player on
			// videoPath.
			if (hasVideo == 1) {
				PictureSelector.create(this).externalPictureVideo(videoPath);
			}
			break;
		case R.id.ll_at:
			// Passes the current mentions to the friend picker; its result comes back under
			// REQUEST_AT_FRIENDS.
			AtFriendActivity.launchForResult(this, atUsers, REQUEST_AT_FRIENDS);
			break;
		}
	}

	/**
	 * Encodes every image on a worker thread, then builds and posts the request on the UI thread,
	 * where the editor and the shared fields are read.
	 */
	private void publishImageComment() {
		// A one-element array lets the anonymous thread append to the joined string.
		final String[] imagePaths = { "" };
		final HashMap<String, String> params = new HashMap<>();
		new Thread() {
			@Override
			public void run() {
				super.run();

				// Joins the encoded images with commas and no trailing comma, e.g. three images
				// give "A,B,C"; with no images the value stays empty.
				for (int i = 0; i < selectedMedia.size(); i++) {
					String encodedStr = ImageUtils.encodeImage(selectedMedia.get(i).getPath());
					if (i > 0 && i < selectedMedia.size()) { // 从第二个开始加,
						imagePaths[0] += "," + encodedStr;
					} else { // 第一个不加逗号
						imagePaths[0] += encodedStr;
					}
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						params.put("id", topicId);
						params.put("img", imagePaths[0]);
						params.put("content", Objects.requireNonNull(mEtContent.getText()).toString());
						// Reset first so a second attempt after a failure does not append to the
						// previous ids.
						userIds = "";
						// Keeps only mentions whose name still appears in the text, so a mention
						// deleted from the editor is not sent; e.g. ids 7 and 12 give "7,12," and
						// then "7,12" once the trailing comma is cut.
						for (int i = 0; i < atUsers.size(); i++) {
							String name = atUsers.get(i).getName();
							if (mEtContent.getText().toString().contains(name)) {
								userIds += atUsers.get(i).getId() + ",";
							}
						}
						if (userIds.length() > 1) { // 去除最后一个逗号
							userIds = userIds.substring(0, userIds.length() - 1);
						}
						// userids is sent only when at least one mention remains.
						if (!TextUtils.isEmpty(userIds)) {
							params.put("userids", userIds);
						}

						// Level 0 posts to Newtopic/Adddata; any other level posts to
						// Newtopic/Replaydata.
						if (replyLevel == 0) {
							ApiClient.getInstance().post(requestCallback, params, "Newtopic/Adddata");
						} else {
							ApiClient.getInstance().post(requestCallback, params, "Newtopic/Replaydata");
						}

					}
				});
			}
		}.start();

	}

	/**
	 * 发表视频评论
	 */
	private void publishVideoComment() {
		// The text is read here on the UI thread before the worker starts, while the image path
		// reads it after encoding.
		final HashMap<String, String> params = new HashMap<>();
		params.put("id", topicId);
		params.put("content", mEtContent.getText().toString());

		final String[] duration = new String[1];
		final String[] encodedCover = new String[1];
		final String[] coverPath = new String[1];
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Thumbnail extraction, cover encoding and the duration lookup run off the UI
				// thread.
				coverPath[0] = VideoUtils.getThumbnail(videoPath);
				encodedCover[0] = ImageUtils.encodeImage(coverPath[0]);
				duration[0] = ImageUtils.getVideoDuration(videoPath);

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// video is sent as "cover|duration" only when both parts are non-empty;
						// otherwise the comment goes out without it.
						if (!TextUtils.isEmpty(duration[0]) && !TextUtils.isEmpty(encodedCover[0])) {
							params.put("video", encodedCover[0] + "|" + duration[0]);
						}
						// Same mention filter as in publishImageComment, rebuilt from an empty
						// string.
						userIds = "";
						for (int i = 0; i < atUsers.size(); i++) {
							String name = atUsers.get(i).getName();
							if (mEtContent.getText().toString().contains(name)) {
								userIds += atUsers.get(i).getId() + ",";
							}
						}
						if (userIds.length() > 1) { // 去除最后一个逗号
							userIds = userIds.substring(0, userIds.length() - 1);
						}
						if (!TextUtils.isEmpty(userIds)) {
							params.put("userids", userIds);
						}
						if (replyLevel == 0) {
							ApiClient.getInstance().post(requestCallback, params, "Newtopic/Adddata");
						} else {
							ApiClient.getInstance().post(requestCallback, params, "Newtopic/Replaydata");
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Shared by both publish paths; failure only hides the loading and shows a toast, leaving
	 * text, media and mentions in place for another try.
	 */
	private ResultCallback requestCallback = new ResultCallback() {
		@Override
		public void onSuccess(String responseString) {
			onCommentSuccess();
		}

		@Override
		public void onFailure(String errorMsg) {
			hideLoading();
			JsonUtils.showToast(TopicCommentActivity.this, "评论失败");
		}
	};

	/**
	 * Records form event "c" for images or "d" otherwise, plus "a" for every success, then clears
	 * the input and returns to the caller.
	 */
	private void onCommentSuccess() {
		if ("1".equals(mediaType)) {
			AnalysysTracker.trackCommentForm(getApplicationContext(), "c");
		}else {
			AnalysysTracker.trackCommentForm(getApplicationContext(), "d");
		}
		AnalysysTracker.trackCommentForm(getApplicationContext(), "a");
		userIds = "";
		atUsers.clear();
		mEtContent.setText("");
		mLlChooseMedia.setVisibility(View.VISIBLE);
		mRlVideo.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.GONE);
		JsonUtils.showToast(TopicCommentActivity.this, "评论成功");
		hideLoading();
		setResultAndFinish("success");
	}

	/**
	 * The caller receives RESULT_OK with the state string under the key editFriendBeans, e.g.
	 * "success" from onCommentSuccess.
	 */
	private void setResultAndFinish(String state) {
		Intent intent = new Intent();
		intent.putExtra("editFriendBeans", state);
		setResult(RESULT_OK, intent);
		finish();
	}
}
