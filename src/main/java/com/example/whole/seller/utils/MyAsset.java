/*
 * Reads an XML file from the app's assets and turns each services element into a DataSync built
 * from seven of its attributes. Elements are added in document order. If anything fails, such as a
 * missing asset or malformed XML, the exception is printed and whatever was collected so far is
 * returned, possibly an empty list.
 */
package com.example.whole.seller.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.example.whole.seller.SyncDone.SyncAdapter.DataObject.DataSync;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MyAsset {
    public static List<DataSync> getDataSyncList(Context context,String file_name){

        List<DataSync> mDataSyncList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        try {
            InputStream is = assetManager.open(file_name);
            InputSource xmlSource = new InputSource(is);
            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
            Document doc = docBuilder.parse(xmlSource);
            doc.getDocumentElement().normalize();
            // Matches services elements at any depth in the document, not only under the root.
            NodeList nodeList = doc.getElementsByTagName("services");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    // A missing attribute comes back as an empty string rather than null.
                    String http_method = element.getAttribute("http_method");
                    String service = element.getAttribute("service");
                    String table_name = element.getAttribute("table_name");
                    String unique_column = element.getAttribute("unique_column");
                    String update_column = element.getAttribute("update_column");
                    String url = element.getAttribute("url");
                    String where_condition = element.getAttribute("where_condition");
                    // The arguments must stay in the order the DataSync constructor expects:
                    // method, service, table, unique column, update column, url, where condition.
                    mDataSyncList.add(new DataSync(http_method,service,table_name,unique_column,update_column,url,where_condition));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return mDataSyncList;
    }
}
