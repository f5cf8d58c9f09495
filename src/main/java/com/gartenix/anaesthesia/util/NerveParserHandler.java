/*
 * SAX handler that builds a list of PunctureModel categories from cate elements, each holding
 * PunctureItem entries from nested item elements. startElement creates the current category or
 * item, and endElement attaches the finished item to the current category or appends the category
 * to the list that getDataList returns after parsing.
 */
package com.gartenix.anaesthesia.util;

import com.gartenix.anaesthesia.model.bean.PunctureItem;
import com.gartenix.anaesthesia.model.bean.PunctureModel;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**加载神经阻滞分类
 */
public class NerveParserHandler extends DefaultHandler {

	private ArrayList<PunctureModel> mList = new ArrayList<PunctureModel>();
	/**
	 * Current category and item, replaced at each opening tag; an item joins whichever category
	 * was opened most recently.
	 */
	PunctureModel model = new PunctureModel();
	PunctureItem itemModel = new PunctureItem();


	public ArrayList<PunctureModel> getDataList(){
		return mList;
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if(qName.equals("cate")){
			model = new PunctureModel();
			model.setName(attributes.getValue(0));
			model.setItemList(new ArrayList<PunctureItem>());
		}else if (qName.equals("item")){
			itemModel = new PunctureItem();
			itemModel.setTitle(attributes.getValue(0));
			// Attributes are read by position: the first is the title, the second the content.
			itemModel.setContent(attributes.getValue(1));
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equals("item")){
			model.getItemList().add(itemModel);
		}else if (qName.equals("cate")){
			mList.add(model);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
	}

}
