/*
 * Result of booking a train ticket or loading an order. It carries order identifiers, state and
 * type, pickup mode, train and station details, times, contact phone, price, deadlines, failure
 * reasons, server time, a deletable flag and one TrainTicketInfo per ticket. Every value is
 * read-only through getters, with times and amounts kept as strings in the formats noted on each
 * field. Success is judged from the header inherited from BaseTrainResult, not from these fields.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainOrderType;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.data.enums.TrainTicketState;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：火车票预定或者订单返回实体
 */
public class BookTrainTicketResult extends BaseTrainResult {

	/** 订单编号 **/
	private String orderNo;
	/** 订单状态 **/
	private TrainOrderState state;
	/** 订单类型 **/
	private TrainOrderType orderType;
	/** 取票方式：1:自动出票机取票，2:人工窗口取票 **/
	private int ticketModel;
	/**
	 * No codes are documented for these two primitive ints, and they read 0 when never assigned.
	 */
	private int fromPassType;
	private int toPassType;
	/** 车次 **/
	private String trainNo;
	/** 始发站 **/
	private String fromStation;
	/** 始发站编码 **/
	private String fromStationNo;
	/** 终点站 **/
	private String toStation;
	/** 终点站编码 **/
	private String toStationNo;
	/** 发站时间（格式：08:57） **/
	private String drvTime;
	/** 终点站时间（格式：10:31） **/
	private String arriveTime;
	/** 运行时间（格式：00:40） **/
	private String runTimeSpan;
	/** 联系电话 **/
	private String contactPhone;
	/** 支付金额 **/
	private String tradePrice;
	/** 外部订单号 **/
	private String outTicketNo;
	/** 端到端支付截止时间(格式:yyyy-MM-dd hh24:mi:ss) **/
	private String expireTime;
	/** 官方最晚支付时间 **/
	private String bookSiteTime;
	/** 票出票时间 **/
	private String issueTime;
	/**
	 * 非出票成功 失败原因<br/>
	 * a. 非“确认”状态，或已取消” <br/>
	 * b. 非“已预定”状态，或已取废” <br/>
	 * c. 非“已预订”状态，或已取废” <br/>
	 * d. 不是预借单，请通过正常渠道申请服务”<br/>
	 * e. 票时效过短，请通过正常渠道申请服务
	 * 
	 **/
	private String bookFailedReason;
	/**
	 * 非出票成功 失败原因<br/>
	 * a. 非“确认”状态，或已取消” <br/>
	 * b. 非“已预定”状态，或已取废” <br/>
	 * c. 非“已预订”状态，或已取废” <br/>
	 * d. 不是预借单，请通过正常渠道申请服务”<br/>
	 * e. 票时效过短，请通过正常渠道申请服务
	 **/
	private String issueFailedReason;
	/** 当前系统时间（yyyy-MM-dd hh24:mi:ss） **/
	private String currentTime;
	/** 是否可删除 **/
	private BooleanType isCanDelete;

	/**
	 * Holds one element per ticket in the order; the getter returns this list itself, which may be
	 * null.
	 */
	private List<TrainTicketInfo> trainTickets;

	public String getOrderNo() {
		return orderNo;
	}

	public TrainOrderState getState() {
		return state;
	}

	public TrainOrderType getOrderType() {
		return orderType;
	}

	/**
	 * Reads 0 when unset, which matches neither pickup code 1 nor 2 listed on the field.
	 */
	public int getTicketModel() {
		return ticketModel;
	}

	public int getFromPassType() {
		return fromPassType;
	}

	public int getToPassType() {
		return toPassType;
	}

	public String getTrainNo() {
		return trainNo;
	}

	public String getFromStation() {
		return fromStation;
	}

	public String getFromStationNo() {
		return fromStationNo;
	}

	public String getToStation() {
		return toStation;
	}

	public String getToStationNo() {
		return toStationNo;
	}

	public String getDrvTime() {
		return drvTime;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public String getRunTimeSpan() {
		return runTimeSpan;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getTradePrice() {
		return tradePrice;
	}

	public String getOutTicketNo() {
		return outTicketNo;
	}

	/**
	 * Returned as the raw string, so comparing it with getCurrentTime means parsing both with the
	 * shared pattern noted on the fields.
	 */
	public String getExpireTime() {
		return expireTime;
	}

	public String getBookSiteTime() {
		return bookSiteTime;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public String getBookFailedReason() {
		return bookFailedReason;
	}

	public String getIssueFailedReason() {
		return issueFailedReason;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	/**
	 * May be null, because unlike UserInfoResult.getIsPassword no FALSE default is applied here.
	 */
	public BooleanType getIsCanDelete() {
		return isCanDelete;
	}

	public List<TrainTicketInfo> getTrainTickets() {
		return trainTickets;
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to its enclosing
	 * BookTrainTicketResult. Creating one outside the outer class needs an outer instance, as in
	 * order.new TrainTicketInfo().
	 */
	public class TrainTicketInfo implements Serializable {
		/**车票票号**/
		private String ticketNo;
		/**旅客类型 **/
		private TrainPassengerType passengerType;
		/** 旅客姓名 **/
		private String passengerName;
		/** 证件类型 **/
		private IdType cardType;
		/** 证件号码 **/
		private String cardNo;

		private String birthday;

		/**坐席等级**/
		private TrainClassType seatClass;
		/**坐席号**/
		private String seatNo;
		/**服务费**/
		private String ticketTradePrice;
		/**车票状态**/
		private TrainTicketState state;
		/** 是否是保险 **/
		private BooleanType isInsurance;
		/**车票里面单独优惠额度**/
		private String pTicketNo;
		/** 是否显示退款进度 **/
		private BooleanType isShowRefundSch;
		/** 成人乘客姓名 可能有小孩 passengerName或adultPassengerName 中有一个有值 **/
		private String adultPassengerName;

		public BooleanType getIsShowRefundSch() {
			return isShowRefundSch;
		}

		public String getTicketNo() {
			return ticketNo;
		}

		public TrainPassengerType getPassengerType() {
			return passengerType;
		}

		public String getPassengerName() {
			return passengerName;
		}

		public IdType getCardType() {
			return cardType;
		}

		public String getCardNo() {
			return cardNo;
		}

		public String getBirthday() {
			return birthday;
		}

		public TrainClassType getSeatClass() {
			return seatClass;
		}

		public String getSeatNo() {
			return seatNo;
		}

		/**
		 * The getter name keeps the field's lowercase p after get.
		 */
		public String getpTicketNo() {
			return pTicketNo;
		}

		public String getTicketTradePrice() {
			return ticketTradePrice;
		}

		public BooleanType getIsInsurance() {
			return isInsurance;
		}

		/**
		 * Ticket-level state, separate from the order-level state returned by the outer getState.
		 */
		public TrainTicketState getState() {
			return state;
		}

		/**
		 * Per the field note, only one of passengerName and adultPassengerName carries a value, so
		 * finding a display name means checking both getters.
		 */
		public String getAdultPassengerName() {
			return adultPassengerName;
		}
	}

}
