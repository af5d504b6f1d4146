package com.talsavo.myengine;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.font.IFont;
import org.andengine.util.math.MathUtils;

public class FunctionsLib {
	
	// wrap text into lines that fit the given pixel width
	public static String getNormalizedText(IFont pFont, String pText, float textPixel) {
		
		// A limit of -1 keeps trailing empty passages, so "a\n" gives two passages and the final
		// newline survives.
		String[] passages = pText.split("\n", -1);
		String[][] words = new String[passages.length][];
		for (int p = 0; p < passages.length; ++p) {
			words[p] = passages[p].split(" ");
		}
		
		StringBuilder normalizedText = new StringBuilder();
		for (int p = 0; p < passages.length; ++p) {
			final StringBuilder stringBuilder = new StringBuilder();
			for (int w = 0; w < words[p].length; ++w) {
				// A word wider than textPixel on its own is never split. It ends up alone on an
				// over-wide line.
				if (stringBuilder.length() > 0 && FontUtils.measureText(pFont, stringBuilder + " " + words[p][w]) > textPixel) {
					//text out line
					normalizedText.append(stringBuilder).append('\n');
					// renew line
					stringBuilder.setLength(0);
				}
				if (stringBuilder.length() == 0) {
				    stringBuilder.append(words[p][w]);
				} else {
				    stringBuilder.append(' ').append(words[p][w]);
				}
				// Save text on the last word
				if (w == words[p].length - 1) {
					// An empty passage splits to one empty word, so it still produces an empty
					// line here.
					normalizedText.append(stringBuilder);
				}
			}
			// Handle the newline on all sentences except the very last one
			if (p != words.length - 1) {
				normalizedText.append('\n');
			}
		}
		
		return normalizedText.toString();
	}
	/**
	 * Fisher-Yates shuffle in place. Arrays of length 0 or 1 are left unchanged.
	 */
	public static void shuffleArray(int[] ar)
	{
	  Random rnd = new Random();
	  for (int i = ar.length - 1; i > 0; i--)
	  {
	    int index = rnd.nextInt(i + 1);
	    // Simple swap
	    int a = ar[index];
	    ar[index] = ar[i];
	    ar[i] = a;
	  }
	}
	
	/**
	 * Example: (10, 3) gives a value between 7 and 13.
	 */
	public static int randomAtLandmark (int landmarkPoint, int distance){
		return MathUtils.random(landmarkPoint-distance, landmarkPoint+distance);
	}
	/**
	 * Edges count as inside. The under entity's scale is applied but not its rotation, and the
	 * above entity's size is ignored.
	 */
	public static boolean checkCenterPointOnFace(Entity aboveEntity, Entity underEntity){
		/** check SceneCenterPoiont of aboveEntity on under Entity */ 
		if (aboveEntity.getSceneCenterCoordinates()[0]>=underEntity.getSceneCenterCoordinates()[0]-underEntity.getWidth()*underEntity.getScaleX()/2&&
				aboveEntity.getSceneCenterCoordinates()[0]<=underEntity.getSceneCenterCoordinates()[0]+underEntity.getWidth()*underEntity.getScaleX()/2&&
						aboveEntity.getSceneCenterCoordinates()[1]>=underEntity.getSceneCenterCoordinates()[1]-underEntity.getHeight()*underEntity.getScaleY()/2&&
							aboveEntity.getSceneCenterCoordinates()[1]<=underEntity.getSceneCenterCoordinates()[1]+underEntity.getHeight()*underEntity.getScaleY()/2){
			return true;
		}else{
			return false;
			}
	}
	/**
	 * Rules out centres farther apart than the rectangle's half size plus the reduced radius on
	 * either axis, takes a centre within the rectangle's half size on one axis as a hit, and
	 * otherwise compares the squared distance from the circle centre to the rectangle's corner
	 * point with the squared reduced radius. The rectangle size is unscaled, while the circle
	 * width is scaled.
	 */
	public static boolean collidesWithCircle(IEntity rectangle, Sprite circle, float offsetRadius) { // offsetRadius shrinks the circle radius
		
        float rectX = rectangle.getSceneCenterCoordinates()[0];
        float rectY = rectangle.getSceneCenterCoordinates()[1];
        float circX = circle.getSceneCenterCoordinates()[0];
        float circY = circle.getSceneCenterCoordinates()[1];
        
        // Taking the absolute difference folds all four quadrants into one.
        float circleDistanceX =  rectX-circX>0?(rectX-circX):(circX-rectX);
        float circleDistanceY =  rectY-circY>0?(rectY-circY):(circY-rectY);

        float radius = circle.getWidth()/2* circle.getScaleX() - offsetRadius;
        if (circleDistanceX > rectangle.getWidth()/2 + radius || circleDistanceY > rectangle.getHeight()/2 + radius) {
        	return false;
        }
        if (circleDistanceX <= rectangle.getWidth()/2 || circleDistanceY <= rectangle.getHeight()/2) {
        	return true;
        }

        float cornerDistance_sq = (circleDistanceX - rectangle.getWidth()/2) * (circleDistanceX - rectangle.getWidth()/2) +
                             (circleDistanceY - rectangle.getHeight()/2) * (circleDistanceY - rectangle.getHeight()/2);

        return (cornerDistance_sq <= radius * radius);
    }
}
