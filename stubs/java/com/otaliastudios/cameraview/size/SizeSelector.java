// Stand-in for CameraView's size selector: picks from the sizes the (stand-in) camera offers.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {

    List<Size> select(List<Size> source);
}
