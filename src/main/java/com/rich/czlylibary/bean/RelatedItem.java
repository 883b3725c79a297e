/*
 * Plain record of four strings with matching accessors. It does not extend Result, so it has no
 * resCode or resMsg, and its setters keep null and empty values as given.
 */
package com.rich.czlylibary.bean;

public class RelatedItem {

    public String copyrightId;
    public String productId;
    /**
     * resourceType and resourceTypeName are set separately, so nothing keeps the name in step with
     * the type.
     */
    public String resourceType;
    public String resourceTypeName;

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getProductId() {
        return productId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }
}
