/*
 * SAX handler that turns each item element into a SingleLumen from its model, length, depth,
 * minAge and maxAge attributes, appending them in document order.
 */
package com.gartenix.anaesthesia.util;

import com.gartenix.anaesthesia.model.bean.SingleLumen;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**加载单腔管数据 (single.xml: 前两项为早产儿 <1kg 与 ≥1kg, 之后按年龄段)
 */
public class SingleHandler extends DefaultHandler {

	private ArrayList<SingleLumen> mList = new ArrayList<SingleLumen>();

	public ArrayList<SingleLumen> getDataList(){
		return mList;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		// Matches by qName only, so other elements and text are ignored, and missing attributes
		// become null fields.
		if(qName.equals("item")){
			SingleLumen model = new SingleLumen(attributes.getValue("model"),
					attributes.getValue("length"), attributes.getValue("depth"));
			model.setMinAge(attributes.getValue("minAge"));
			model.setMaxAge(attributes.getValue("maxAge"));
			mList.add(model);
		}
	}

}
