/*
 * Starts the system camera for the album when it has room for another photo: the output path is
 * stored on the album view, the file and its folders are created if missing, and the camera writes
 * to that file with request code 50001. Without mounted external storage a dialog shows the
 * storage state; when the list is full the shake view plays its animation.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class WeShopAlbumCameraClick implements View.OnClickListener {

	private AlbumOwner album;

	WeShopAlbumCameraClick(AlbumOwner aAlbum) {
		album = aAlbum;
	}

	@Override
	public final void onClick(View v) {
		// The camera opens only while the photo list has fewer than 10 entries.
		if(WeShopAlbumView.getPhotos(album.view).size() < 10) {

			//检查SD卡状态
			String sDStateString = Environment.getExternalStorageState();

			if(sDStateString.equals(Environment.MEDIA_MOUNTED) ) {
				//判断SD卡状态成功

				//设置路径(存于sdcard->/Android/data/packname/files/camera.jpg
				WeShopAlbumView.setCameraPath(album.view, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar +
							"Android/data/" +
							WeShopAlbumView.getActivity(album.view).getPackageName() +
							"/files/camera.jpg");
				File file = new File(WeShopAlbumView.getCameraPath(album.view));

				try {
					if(!file.exists()){
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
				} catch (IOException e) {
					// A failed file creation is only logged; the camera is still started with this
					// path.
					AddressService.logError("ZhuiDebug", "Could not create file.",  e);
				}

				AddressService.logDebug("ZhuiDebug", WeShopAlbumView.getCameraPath(album.view));
				Uri uri = Uri.fromFile(file);
				// 指定开启系统相机的Action
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 将拍摄的照片保存到上面设置的地址
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				WeShopAlbumView.getActivity(album.view).startActivityForResult(intent, 50001);
			} else {
				//判断SD卡状态失败
				AlertDialog.Builder builder = new AlertDialog.Builder(WeShopAlbumView.getActivity(album.view));
				// The raw storage state string is appended to the message.
				builder.setMessage( WeShopAlbumView.getActivity(album.view).getString(R.string.sdcard_unavailable_string) + sDStateString)
				.setCancelable(true)
				.create()
				.show();
			}
		} else {
			WeShopAlbumView.getShakeView(album.view).startAnimation(WeShopAlbumView.getShakeAnimation(album.view));
		}

	}

}
