/*
 * Holds a SKU entry's column id, element name and optional image string, with a getter and a
 * setter for each.
 */
package com.example.whole.seller.TodaysRoute.RouteModel;

public class SingleSku {

    String columnId;
    String ElementName;


    String image;

    /**
     * Check the argument order: image comes before elementName here.
     */
    public SingleSku(String columnId, String image, String elementName) {
        this.columnId = columnId;
        this.image = image;
        ElementName = elementName;
    }

    /**
     * Use this form for entries without an image; image then holds null until setImage is called.
     */
    public SingleSku(String columnId,String elementName) {
        this.columnId = columnId;
        this.image = image;
        ElementName = elementName;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getElementName() {
        return ElementName;
    }

    public void setElementName(String elementName) {
        ElementName = elementName;
    }
}
