/*
 * Plain holder for one image entry: a file id, an image string and a size-type string, each
 * reachable as a public field or through its getter and setter.
 */
package com.rich.czlylibary.bean;

public class ImgItem {

	public String fileId;
	public String img;
	public String imgSizeType;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgSizeType() {
        return imgSizeType;
    }

    public void setImgSizeType(String imgSizeType) {
        this.imgSizeType = imgSizeType;
    }
}
