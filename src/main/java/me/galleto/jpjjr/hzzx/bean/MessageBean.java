/*
 * Holds one message: title, content, share settings with straw and grain reward amounts, send and
 * share times, read and shared flags and a MessageParaBean of extra parameters, all behind plain
 * accessors. It extends BaseModel.
 */
package me.galleto.jpjjr.hzzx.bean;

public class MessageBean extends BaseModel {
	private long id;
	private String title;
	private String content;
	/**
	 * shareFlag and sharedFlag are separate fields; the sharedFlag comment marks it as recording
	 * whether the message has already been shared.
	 */
	private boolean shareFlag;
	private int shareRewardStraw;
	private int shareRewardGrain;

	/**
	 * Times are plain long values, and nothing in this class fixes their unit or epoch, so callers
	 * must agree on one.
	 */
	private long sendTime;
	private boolean readFlag; // 消息是否已读
	private boolean sharedFlag; // 是否已分享
	private long shareTime;
	/**
	 * Null until setParam is called; the getter returns the stored object, not a copy.
	 */
	private MessageParaBean param;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isShareFlag() {
		return shareFlag;
	}

	public void setShareFlag(boolean shareFlag) {
		this.shareFlag = shareFlag;
	}

	public int getShareRewardStraw() {
		return shareRewardStraw;
	}

	public void setShareRewardStraw(int shareRewardStraw) {
		this.shareRewardStraw = shareRewardStraw;
	}

	public int getShareRewardGrain() {
		return shareRewardGrain;
	}

	public void setShareRewardGrain(int shareRewardGrain) {
		this.shareRewardGrain = shareRewardGrain;
	}

	public long getSendTime() {
		return sendTime;
	}

	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public MessageParaBean getParam() {
		return param;
	}
	public void setParam(MessageParaBean param) {
		this.param = param;
	}

	public boolean isReadFlag() {
		return readFlag;
	}
	public void setReadFlag(boolean readFlag) {
		this.readFlag = readFlag;
	}
	public boolean isSharedFlag() {
		return sharedFlag;
	}
	public void setSharedFlag(boolean sharedFlag) {
		this.sharedFlag = sharedFlag;
	}
	public long getShareTime() {
		return shareTime;
	}

	public void setShareTime(long shareTime) {
		this.shareTime = shareTime;
	}
	@Override
	public String toString() {
		// Covers every field except param, which does not appear in the output.
		return "MessageBean [id=" + id + ", title=" + title + ", content=" + content + ", shareFlag=" + shareFlag
				+ ", shareRewardStraw=" + shareRewardStraw + ", shareRewardGrain=" + shareRewardGrain + ", sendTime="
				+ sendTime + ", readFlag=" + readFlag + ", sharedFlag=" + sharedFlag + ", shareTime=" + shareTime + "]";
	}


}
