/*
 * Holds one sale offer's codes, prices and reasons as Strings, set and read through plain
 * accessors with no parsing or checks.
 */
package com.rich.czlylibary.bean;

/**
 * 产品销售信息类
 */
public class BizInfo {
    public String bizCode;
    public String bizType;
    public String desc;
    /**
     * hold1 and hold2 are carried through unchanged; no code here reads them.
     */
    public String hold1;
    public String hold2;
    /**
     * offReason, payType and resource hold codes as text, so a code such as 3 is compared as the
     * String "3", not the int 3.
     */
    public String offReason;
    /**
     * Both prices are kept as text, so comparing or adding them needs parsing first; a value that
     * is not a number is still stored.
     */
    public String originalPrice;
    public String payType;
    public String resource;
    public String salePrice;
    /**
     * 产品销售编码
     */
    public String getBizCode() {
        return bizCode;
    }
    /**
     * 产品销售类型
     */
    public String getBizType() {
        return bizType;
    }
    /**
     * 产品销售描述
     */
    public String getDesc() {
        return desc;
    }
    /**
     * 备用字段1
     */
    public String getHold1() {
        return hold1;
    }
    /**
     * 备用字段2
     */
    public String getHold2() {
        return hold2;
    }
    /**
     * 下架原因 1：未经授权违规2：过期3：版权到期5：内容存在问题
     */
    public String getOffReason() {
        return offReason;
    }
    /**
     * 原价
     */
    public String getOriginalPrice() {
        return originalPrice;
    }
    /**
     * 支付方式  1-终端支付2-集中支付3-无线通道计费
     */
    public String getPayType() {
        return payType;
    }
    /**
     * 产品所属资源 1-中国移动4G2-中国移动3G3-中国移动WLAN6-联通WLAN7-3G网络9-电信 15- WLAN 35-汇聚网
     */
    public String getResource() {
        return resource;
    }
    /**
     * 销售价
     */
    public String getSalePrice() {
        return salePrice;
    }
    /**
     * Setters store the value as given, including null or an empty String.
     */
    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public void setHold1(String hold1) {
        this.hold1 = hold1;
    }
    public void setHold2(String hold2) {
        this.hold2 = hold2;
    }
    public void setOffReason(String offReason) {
        this.offReason = offReason;
    }
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }
    public void setResource(String resource) {
        this.resource = resource;
    }
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

}
