// Stand-in for AndEngine (stubs/): the scene a camera shows over the engine's scene. The engine
// hands it touches first, in camera coordinates.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
