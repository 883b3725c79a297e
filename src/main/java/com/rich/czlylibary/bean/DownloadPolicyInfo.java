/*
 * Adds an array of BizInfo offers to Result; the getter returns the stored array itself.
 */
package com.rich.czlylibary.bean;

public class DownloadPolicyInfo extends Result{
    public BizInfo[] bizInfos;

    /**
     * 该版权所属产品的信息
     * bizInfo类是产品的销售信息类
     */
    public BizInfo[] getBizInfos(){
        return bizInfos;
    }

    public void setBizInfos(BizInfo[] bizInfos) {
        this.bizInfos = bizInfos;
    }
}
