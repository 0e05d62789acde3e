/*
 * Declares a camera capture session contract: open against a CameraDevice with a SessionConfig3
 * and callbacks, then reconfigure, toggle recording and set per-Item counts, and finally close or
 * release; accessors expose the config, parser configs and closed state.
 */
package app.ui;

import android.hardware.camera2.CameraDevice;

import java.util.List;
import java.util.Map;

import app.ui._u1acdu872u1ace;

public
interface    CameraSession3
{

     void
     release();
     // 释放

     void
     close();
     // 关闭

     _u1acdu872u1ace< Void >
     open(
             SessionConfig3 createIntoConfig,
             CameraDevice   cameraDevice,
             CaptureSessionCallbacks captureSessionCallbacks // 捕获回调
     );
     //  打开

     void
     setCounts(
             Map< Item, Long > counts // 项、数量 键值对
     );

     /**
      * Returns the same _u1acdu872u1ace<Void> type as open.
      */
     _u1acdu872u1ace< Void >
     setRecording( boolean isRecording
     );

     void
     reconfigure(SessionConfig3 createIntoConfig);

     boolean
     isClosed();

     SessionConfig3
     getConfig();

     List< ParserConfig >
     getParserConfigs();

     void
     setParserConfigs(
             final List< ParserConfig > parserConfigs
     );
}
