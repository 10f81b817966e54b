/*
 * Maps each ad placement to the integer id kept in its type field. The declaration order does not
 * follow those ids, so callers should read type and not ordinal().
 */
package com.solritec.fqyd.read.constant;

public enum ADTableType {

	/**
	 * 启动页
	 */
	START_PAGE(145),


	/**
	 * 书籍详情
	 */
	BOOK_DETAIL(148),

	/**
	 * 激励-免看视频广告-视频转盘游戏
	 */
	INCENTIVE_TURNTABLE_GAME(157),

	/**
	 * 激励-免看视频广告-阅读任务
	 */
	INCENTIVE_READING_TASK(156),

	/**
	 * 激励-免看视频广告-签到完成
	 */
	INCENTIVE_SIGN_COMPLETED(155),

	/**
	 *激励-免看视频广告-观看视频
	 */
	INCENTIVE_WATCH_VIDEO(154),

	/**
	 * 激励-免视频广告-选集
	 */
	INCENTIVE_WATCH_VIDEO_FREE_AD(179),


	INCENTIVE_MEAL_TASK(180),

	/**
	 * 阅读器 底部广告
	 */
	READER_BOTTOM(150),

	/**
	 * 阅读器 插屏广告
	 */
	READER_INSERT_PAGE(151),

	/**
	 * 听书广告
	 */
	INCENTIVE_START_LISTEN_BOOK(181),
	;

	public final int type;

	ADTableType(int type) {
		this.type = type;
	}
}
