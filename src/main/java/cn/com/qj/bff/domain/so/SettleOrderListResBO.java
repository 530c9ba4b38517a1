/*
 * Carries one settlement order for a list response as a three-level tree: order-level fields on
 * the outer class, a list of QueryBalanceGoods goods lines, and under each goods line a list of
 * PmGoods promotion rows. Every member is a private field reached through a plain getter and
 * setter, with no computation, validation or defaults. Every value therefore starts null, and
 * fields can be filled and read in any order. Money is held as BigDecimal and times as
 * java.util.Date, and the nested lists and dates are kept by reference rather than copied.
 */
package cn.com.qj.bff.domain.so;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every field null and are populated only through the setters below.
 */
public class SettleOrderListResBO {
    /**
     * 清分对账单编码
     */
    private String balanceopCode;
    /**
     * 清分对账单Id
     */
    private Integer balanceopId;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 会员代码
     */
    private String memberCode;
    /**
     * 购物车编号
     */
    private String shoppingCartNo;
    /**
     * 业务单号
     */
    private String businessOrder;
    /**
     * 有赞单号
     */
    private String yzfOrderNo;
    /**
     * 买家手机号
     */
    private String buyerMobileNum;
    /**
     * 会员名称
     */
    private String memberName;
    /**
     * 售后单号
     */
    private String refundOrder;
    /**
     * 下单时间
     */
    private Date gmtCreate;
    /**
     * 付款时间
     */
    private Date gmtPaid;
    /**
     * 订单时间
     */
    private Date gmtOrder;
    /**
     * 商家渠道
     */
    private String msChannel;
    /**
     * 微信/支付宝
     */
    private String payChannel;
    /**
     * 订单原金额
     */
    private BigDecimal orderAmount;
    /**
     * 优惠金额
     */
    private BigDecimal discountAmount;
    /**
     * 实付金额
     */
    private BigDecimal amountPaid;
    /**
     * 佣金金额
     */
    private BigDecimal brokerageAmount;

    /**
     * 运费
     */
    private BigDecimal freight;

    /**
     * 支付方式
     */
    private String paymentWay;

    /**
     * 买家代码
     */
    @ColumnName("买家代码")
    private String memberBcode;

    /**
     * 买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * 用户代码
     */
    private String userCode;

    /**
     * 用户名称
     */
    private String userName;
    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 清算订单商品表
     */
    private List<QueryBalanceGoods> queryBalanceGoodsResDTOList;

    public String getBalanceopCode() {
        return balanceopCode;
    }

    public void setBalanceopCode(String balanceopCode) {
        this.balanceopCode = balanceopCode;
    }

    public Integer getBalanceopId() {
        return balanceopId;
    }

    public void setBalanceopId(Integer balanceopId) {
        this.balanceopId = balanceopId;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the boxed value as stored, so it is null until setDataState is called; assigning the
     * result to an int before that unboxes null and throws NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Static, so a goods line can be built without an outer SettleOrderListResBO instance; each
     * element of queryBalanceGoodsResDTOList is one of these.
     */
    public static class QueryBalanceGoods {

        /**
         * 商品Code
         */
        private String goodsContractCode;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品SKU定义
         */
        private String skuNo;
        /**
         * SKU描述
         */
        private String skuDec;
        /**
         * 单价
         */
        private BigDecimal unitPrice;
        /**
         * 数量
         */
        private String quantity;
        /**
         * 佣金金额
         */
        private BigDecimal goodsBrokerageAmount;
        /**
         * 商品实付
         */
        private BigDecimal paidAmtBrokerage;
        /**
         * 平台营销费用
         */
        private BigDecimal platPromotionBrokerage;
        /**
         * 退款金额
         */
        private BigDecimal refundAmount;
        /**
         * 营销表
         */
        private List<PmGoods> pmGoodsResDTOList;

        public String getGoodsContractCode() {
            return goodsContractCode;
        }

        public void setGoodsContractCode(String goodsContractCode) {
            this.goodsContractCode = goodsContractCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getSkuDec() {
            return skuDec;
        }

        public void setSkuDec(String skuDec) {
            this.skuDec = skuDec;
        }

        /**
         * unitPrice is a BigDecimal while quantity is held as a String, so any line total needs
         * quantity parsed first; for example new BigDecimal("2").multiply(new BigDecimal("9.90"))
         * gives 19.80. Nothing in this class computes or checks such a total.
         */
        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Returns the quantity text as set; since the setter accepts any String, a non-numeric or
         * null value only surfaces as an error when a caller parses it.
         */
        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public BigDecimal getGoodsBrokerageAmount() {
            return goodsBrokerageAmount;
        }

        public void setGoodsBrokerageAmount(BigDecimal goodsBrokerageAmount) {
            this.goodsBrokerageAmount = goodsBrokerageAmount;
        }

        public BigDecimal getPaidAmtBrokerage() {
            return paidAmtBrokerage;
        }

        public void setPaidAmtBrokerage(BigDecimal paidAmtBrokerage) {
            this.paidAmtBrokerage = paidAmtBrokerage;
        }

        public BigDecimal getPlatPromotionBrokerage() {
            return platPromotionBrokerage;
        }

        public void setPlatPromotionBrokerage(BigDecimal platPromotionBrokerage) {
            this.platPromotionBrokerage = platPromotionBrokerage;
        }

        /**
         * refundAmount is stored independently of the paid and brokerage amounts on this line; no
         * code here subtracts it from paidAmtBrokerage or keeps the two consistent.
         */
        public BigDecimal getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        /**
         * Returns the list object itself, so adding or removing promotion rows through the result
         * changes this goods line. It is null, not empty, until setPmGoodsResDTOList runs, and
         * iterating it then throws NullPointerException.
         */
        public List<PmGoods> getPmGoodsResDTOList() {
            return pmGoodsResDTOList;
        }

        public void setPmGoodsResDTOList(List<PmGoods> pmGoodsResDTOList) {
            this.pmGoodsResDTOList = pmGoodsResDTOList;
        }
    }

    /**
     * Static nested promotion row; in this class it is referenced only as the element type of
     * QueryBalanceGoods.pmGoodsResDTOList, never directly by the outer class.
     */
    public static class PmGoods {

        /**
         * 优惠代码
         */
        private String promotionCode;
        /**
         * 优惠名称
         */
        private String promotionName;
        /**
         * 优惠类型
         */
        private String promotionType;
        /**
         * 商户承担
         */
        private BigDecimal orderMerAmt;
        /**
         * 平台承担
         */
        private BigDecimal orderPlatAmt;

        public String getPromotionCode() {
            return promotionCode;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public BigDecimal getOrderMerAmt() {
            return orderMerAmt;
        }

        public void setOrderMerAmt(BigDecimal orderMerAmt) {
            this.orderMerAmt = orderMerAmt;
        }

        /**
         * orderMerAmt and orderPlatAmt are kept as two separate values with no combined total. A
         * caller wanting the whole promotion cost adds them, e.g. 3.00 plus 2.00 gives 5.00, and
         * BigDecimal.add throws NullPointerException if either is still null.
         */
        public BigDecimal getOrderPlatAmt() {
            return orderPlatAmt;
        }

        public void setOrderPlatAmt(BigDecimal orderPlatAmt) {
            this.orderPlatAmt = orderPlatAmt;
        }
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getShoppingCartNo() {
        return shoppingCartNo;
    }

    public void setShoppingCartNo(String shoppingCartNo) {
        this.shoppingCartNo = shoppingCartNo;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getYzfOrderNo() {
        return yzfOrderNo;
    }

    public void setYzfOrderNo(String yzfOrderNo) {
        this.yzfOrderNo = yzfOrderNo;
    }

    public String getBuyerMobileNum() {
        return buyerMobileNum;
    }

    public void setBuyerMobileNum(String buyerMobileNum) {
        this.buyerMobileNum = buyerMobileNum;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(String refundOrder) {
        this.refundOrder = refundOrder;
    }

    /**
     * gmtCreate, gmtPaid and gmtOrder each return the stored Date instance, not a copy, so calling
     * setTime on a returned value alters this object; no ordering between the three times is
     * enforced.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtOrder() {
        return gmtOrder;
    }

    public void setGmtOrder(Date gmtOrder) {
        this.gmtOrder = gmtOrder;
    }

    public String getMsChannel() {
        return msChannel;
    }

    public void setMsChannel(String msChannel) {
        this.msChannel = msChannel;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * orderAmount, discountAmount and amountPaid are independent fields. Values of 100.00, 20.00
     * and 80.00 agree only because whoever set them made them agree: no method here derives
     * amountPaid from the other two or checks the difference.
     */
    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public BigDecimal getBrokerageAmount() {
        return brokerageAmount;
    }

    public void setBrokerageAmount(BigDecimal brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    /**
     * freight sits beside the order amounts but is not folded into any of them by this class, so a
     * sum that should include it must add it explicitly.
     */
    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    /**
     * Returns the held list reference, so mutations through it affect this order. It is null when
     * never set, which is distinct from an empty list, so callers that loop over goods lines need
     * a null check.
     */
    public List<QueryBalanceGoods> getQueryBalanceGoodsResDTOList() {
        return queryBalanceGoodsResDTOList;
    }

    public void setQueryBalanceGoodsResDTOList(List<QueryBalanceGoods> queryBalanceGoodsResDTOList) {
        this.queryBalanceGoodsResDTOList = queryBalanceGoodsResDTOList;
    }
}
