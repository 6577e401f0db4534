/*
 * App-wide view model that fills three UnPeekLiveData holders when it is built: the signed-in user
 * from UserSession, and the theme color and unread count from AppPrefs. Observers follow user and
 * theme changes through the two getters.
 */
package com.obnevel.youqiplatform.app.event;

import com.obnevel.youqiplatform.app.util.AppPrefs;
import com.obnevel.youqiplatform.app.util.UserSession;
import com.obnevel.youqiplatform.data.model.bean.UserInfo;

import me.xiaoyang.base.base.KtxKt;
import me.xiaoyang.base.base.viewmodel.BaseViewModel;
import me.xiaoyang.base.callback.livedata.UnPeekLiveData;

public final class AppViewModel extends BaseViewModel {
    private UnPeekLiveData<UserInfo> userInfo=new UnPeekLiveData<UserInfo>();

    private UnPeekLiveData<Integer> themeColor=new UnPeekLiveData<Integer>();

    private UnPeekLiveData<Integer> unreadCount=new UnPeekLiveData<Integer>();

    /**
     * These values are read once, here. Later changes in UserSession or AppPrefs reach observers
     * only when something sets these holders again.
     */
    public AppViewModel() {
        this.userInfo.setValue(UserSession.INSTANCE.getUserInfo());
        this.themeColor.setValue(AppPrefs.INSTANCE.getThemeColor(KtxKt.getAppContext()));
        this.unreadCount.setValue(AppPrefs.INSTANCE.getUnreadCount());
    }

    public final UnPeekLiveData<Integer> getThemeColor() {
        return this.themeColor;
    }

    public final UnPeekLiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }
}
