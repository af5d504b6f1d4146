// Stand-in for AndEngine's TMX extension (stubs/): a named group of a map's objects.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXObjectGroup {
	private final String mName;
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	/**
	 * Read from a DOM element with no properties kept, unlike AndEngine's SAX parser.
	 */
	TMXObjectGroup(final Element pElement) {
		mName = pElement.getAttribute("name");
		final NodeList objects = pElement.getElementsByTagName("object");
		for (int i = 0; i < objects.getLength(); i++) {
			mTMXObjects.add(new TMXObject((Element) objects.item(i)));
		}
	}

	public String getName() { return mName; }

	public ArrayList<TMXObject> getTMXObjects() { return mTMXObjects; }
}
