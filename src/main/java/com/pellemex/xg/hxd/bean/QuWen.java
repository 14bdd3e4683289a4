package com.pellemex.xg.hxd.bean;

/**
 * Plain holder with public fields; nothing here checks or sets defaults.
 */
public class QuWen {

    public int subImg;//子餐单图片
    public String subName;//子餐单名字
    public String subTitle;//子餐单标题
}
