package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.entity.Notice;

import java.util.List;

/**
 * 投诉承诺服务 consult 咨询 complain 投诉 service 服务承诺
 * */
public class AgreementResult extends BaseTrainResult{

	/**
	 * Filled only by deserialisation, since there is no setter.
	 */
	private List<Notice> list;

	public List<Notice> getList() {
		return list;
	}
}
