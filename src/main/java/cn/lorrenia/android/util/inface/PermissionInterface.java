/*
 * Contract for a component that asks for runtime permissions: it supplies the request code and the
 * permission list, then receives a success or failure callback.
 */
package cn.lorrenia.android.util.inface;

public interface PermissionInterface {

    	//申请权限的code，自己设置
        public int getPermissionsRequestCode();

		//需要申请的权限
        public String[] getPermissions();

        //申请权限成功
        public void requestPermissionsSuccess();

		//申请权限失败
        public void requestPermissionsFail();

}
