/*
 * Describes one available format of a song for the detail query, with every attribute, including
 * length, price, size and url, held as a string.
 */
package com.rich.czlylibary.bean;

/**
 * 获取歌曲详情，歌曲格式实体类
 */
public class SongFormatItem {
    public String fileType; // 音质类型
    /**
     * format and formatType are kept side by side with no rule linking them.
     */
    public String format;
    public String formatType;
    /**
     * Length, price and size are strings with no parsing or unit check here, so callers must
     * convert them before doing arithmetic.
     */
    public String length;
    public String price;
    public String resourceType;
    public String size;
    /**
     * Returned as stored; nothing here checks that it is a well-formed address.
     */
    public String url;

    public String getFileType() {
        return fileType;
    }

    public String getFormat() {
        return format;
    }

    public String getFormatType() {
        return formatType;
    }

    public String getLength() {
        return length;
    }

    public String getPrice() {
        return price;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
