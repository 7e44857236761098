// Stand-in for the NTalker customer-service SDK: result of its login.
package cn.ntalker.manager.inf.outer;

public interface NtalkerCoreCallback {
    void successed();

    void failed(int errorcode);
}
