/*
 * Holds the process-wide projection state in one eagerly created instance, whose fields the static
 * methods reach through getInstance(). startProgect records the service Intent, activity,
 * connection and projection, sets the flag, and opens the sender's control session to the given
 * ip. stopProjection clears the flag and ends the session. Using the recorded activity, it then
 * stops CaptureScreenService (only when an Intent was recorded) and MediaService, and unbinds the
 * recorded connection.
 */
package cn.ralrobex.projections;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjection;

import com.ixtavik.project.sender.BJCastSender;

public class ProjectionManager {
    private Intent mService;
    private Activity mActivity;
    private ServiceConnection mSC;
    private MediaProjection mMediaProjection;

    private static ProjectionManager sInstance = new ProjectionManager();

    public void setProjecting(boolean projecting) {
        isProjecting = projecting;
    }

    public boolean isProjecting() {
        return isProjecting;
    }

    /**
     * Starts false. startProgect and setProjecting set it, stopProjection clears it, and
     * ProjectionActivity reads it to choose between starting and stopping.
     */
    private boolean isProjecting; //默认不在投屏

    public static ProjectionManager getInstance() {
        return sInstance;
    }

    public static void startProgect(Intent service, Activity activity, ServiceConnection svcConnection,
                                    MediaProjection mediaProjection, String ip, String name) {
        ProjectionManager.getInstance().mMediaProjection = mediaProjection;
        ProjectionManager.getInstance().mService = service;
        ProjectionManager.getInstance().mActivity = activity;
        ProjectionManager.getInstance().mSC = svcConnection;
        ProjectionManager.getInstance().isProjecting = true;
        BJCastSender.getInstance().createCtrlSession(ip, 8190, name, mediaProjection, "");

    }

    public static void stopProjection() {
        ProjectionManager.getInstance().isProjecting = false;
        BJCastSender.getInstance().destroyCtrlSession();
        if (ProjectionManager.getInstance().mActivity != null) {
            if (ProjectionManager.getInstance().mService != null) {
                Intent intent = new Intent(ProjectionManager.getInstance().mActivity, CaptureScreenService.class);
                ProjectionManager.getInstance().mActivity.stopService(intent);
            }
            Intent intent1 = new Intent(ProjectionManager.getInstance().mActivity, MediaService.class);
            ProjectionManager.getInstance().mActivity.stopService(intent1);

            // The field is nulled before unbinding, so a second stopProjection call does not
            // unbind the same connection again.
            ServiceConnection sC = ProjectionManager.getInstance().mSC;
            if (sC != null) {
                ProjectionManager.getInstance().mSC = null;
                ProjectionManager.getInstance().mActivity.unbindService(sC);
            }
        }
    }
}
