/*
 * SAX handler that builds a list of IBWModel entries, one per month element, each with boy and
 * girl height and weight from nested boy and girl elements. A month start creates a fresh entry; a
 * boy or girl start fills a new model, which its end tag stores on the current entry; the month
 * end appends the entry to the list that getDataList returns.
 */
package com.gartenix.anaesthesia.util;

import com.gartenix.anaesthesia.model.bean.BoyModel;
import com.gartenix.anaesthesia.model.bean.GirlModel;
import com.gartenix.anaesthesia.model.bean.IBWModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParserHandler extends DefaultHandler {

	private List<IBWModel> mList = new ArrayList<IBWModel>();
	/**
	 * Current month and child models, shared between startElement and endElement.
	 */
	IBWModel ibwModel = new IBWModel();
	BoyModel boyModel = new BoyModel();
	GirlModel girlModel = new GirlModel();


	public List<IBWModel> getDataList(){
		return mList;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if(qName.equals("month")){
			ibwModel = new IBWModel();
			ibwModel.setMonth(attributes.getValue(0));
			// Empty defaults mean a month lacking a boy or girl element still holds an empty
			// model.
			ibwModel.setBoy(new BoyModel());
			ibwModel.setGirl(new GirlModel());
		}else if (qName.equals("boy")){
			boyModel = new BoyModel();
			// Attribute order matters: index 0 is height and index 1 is weight.
			boyModel.setWeight(attributes.getValue(1));
			boyModel.setHeight(attributes.getValue(0));
		}else if (qName.equals("girl")){
			girlModel = new GirlModel();
			girlModel.setWeight(attributes.getValue(1));
			girlModel.setHeight(attributes.getValue(0));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equals("boy")){
			ibwModel.setBoy(boyModel);
		}else if (qName.equals("girl")){
			ibwModel.setGirl(girlModel);
		}else if (qName.equals("month")){
			mList.add(ibwModel);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
	}

}
