// Stand-in for AndEngine's TMX extension (stubs/): a map of the Tiled editor with its tile layers
// and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXTiledMap extends Entity {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final Element pMap) {
		final int tileWidth = intAttribute(pMap, "tilewidth"), tileHeight = intAttribute(pMap, "tileheight");
		final NodeList layers = pMap.getElementsByTagName("layer");
		for (int i = 0; i < layers.getLength(); i++) {
			final Element layer = (Element) layers.item(i);
			final TMXLayer tmxLayer = new TMXLayer(intAttribute(layer, "width") * tileWidth, intAttribute(layer, "height") * tileHeight);
			mTMXLayers.add(tmxLayer);
			// Layers are attached to the map here; in AndEngine the map is not an entity and its
			// layers start without a parent.
			attachChild(tmxLayer);
		}
		final NodeList groups = pMap.getElementsByTagName("objectgroup");
		for (int i = 0; i < groups.getLength(); i++) {
			mTMXObjectGroups.add(new TMXObjectGroup((Element) groups.item(i)));
		}
	}

	static int intAttribute(final Element pElement, final String pName) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? 0 : Math.round(Float.parseFloat(value));
	}

	public ArrayList<TMXLayer> getTMXLayers() { return mTMXLayers; }

	public ArrayList<TMXObjectGroup> getTMXObjectGroups() { return mTMXObjectGroups; }
}
