/*
 * Lets the user pick up to maxCount local files, grouped by kind under up to four tabs, and
 * returns the picked paths to the caller as the "selectFiles" extra. onCreate reads the intent's
 * limits and its semicolon-separated extension patterns to decide which tabs show and which starts
 * selected. Once read-storage permission is held, startLoadFile runs LoadFileAsync for the current
 * filter. Its list comes back through the Handler to handleMessage, which stores it in
 * fileInfoList and calls queryMatched to split it into mFileList and show the expandable list,
 * image grid or plain list. The adapters read mFileList and mark rows checked from the two path
 * sets; selectFile toggles paths, and the header button or a system-picker result ends the screen
 * through selectFileFinish.
 */
package cn.ralrobex.mooc.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.files.FileManager;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.FileTools;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.mooc.widget.TitleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import services.selectfile.FileInfo;
import services.selectfile.LoadFiles;

/**
 * Serves as the click listener of the four tabs and as the callback of its own Handler.
 */
public class SelectFileActivity extends BaseActivity implements FileManager.OnFileSetUpdated, View.OnClickListener,
    Handler.Callback {
  public static final int REQUEST_PERMISSION = 12;
  /**
   * Request code used both for the storage-permission dialog, checked in
   * onRequestPermissionsResult, and for the system picker, checked in onActivityResult; the two
   * results arrive in different callbacks.
   */
  public static final int REQUEST_GET_FILE = 13;

  /**
   * Most paths selectFileSet may hold; paths the caller passed in are not counted. Defaults to 1.
   */
  private int maxCount;
  /**
   * Size cap in whole megabytes, compared in selectFile; defaults to 200.
   */
  private int fileSizeLimit;

  /**
   * Filter of the shown tab; it picks what LoadFileAsync loads and how queryMatched groups the
   * result.
   */
  private FileManager.FileFilter mType = FileManager.FileFilter.WORD;
  private RelativeLayout mWord;
  private RelativeLayout mMedia;
  private RelativeLayout mPic;
  private RelativeLayout mZip;

  private ExpandableListView mExpandListView;
  private GridView mImageGridView;
  private ListView mZipListView;

  /**
   * Tab currently highlighted; used to unhighlight it on a switch and to ignore a repeat tap.
   */
  private View mPreSelectedView;
  private MyExpandAdapter mAdapter;
  private BaseAdapter mGridViewAdapter;
  private BaseAdapter mZipListViewAdapter;
  private TitleView mHeaderView;

  /**
   * Paths the caller passed in as already chosen; they are only drawn as checked, and the result
   * carries selectFileSet alone.
   */
  private HashSet<String> hasSelectFileSet;
  /**
   * Paths chosen on this screen; toggled by selectFile and returned by selectFileFinish.
   */
  private HashSet<String> selectFileSet;
  /**
   * Raw list from the last load, before queryMatched groups it.
   */
  private List<FileInfo> fileInfoList = new ArrayList<>();
  /**
   * Group titles for the expandable list, in the same order as the sublists of mFileList.
   */
  private final List<String> mGroups = new ArrayList<>();
  /**
   * One sublist per group for the expandable list, or a single list at index 0 for the grid and
   * the zip list.
   */
  private final List<List<FileInfo>> mFileList = new ArrayList<>();

  /**
   * Set from the requested patterns in onCreate to choose which tabs stay visible.
   */
  private boolean isWord = false;
  private boolean isAudio = false;
  private boolean isVideo = false;
  private boolean isZip = false;
  private boolean isPic = false;
  /**
   * Built on the main thread with this activity as callback, so load results are handled on the
   * main thread.
   */
  private Handler handler;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_selectfile);
    this.handler = new Handler(this);
    mHeaderView = (TitleView) this.findViewById(R.id.generic_header_view);
    mHeaderView.setTitle(R.string.text_choose_file_upload);
    mHeaderView.setRightButtonClickListener((v) -> selectFileFinish());

    // Extras read: maxCount, fileSizeLimit in MB, type as semicolon-separated patterns such as
    // "*.pdf;*.doc" or "*" for all, and selectFiles as a HashSet of earlier paths.
    maxCount = getIntent().getIntExtra("maxCount", 1);
    fileSizeLimit = getIntent().getIntExtra("fileSizeLimit", 200);
    String type = getIntent().getStringExtra("type");
    Serializable hasSelectFiles = getIntent().getSerializableExtra("selectFiles");
    if (hasSelectFiles != null) {
      hasSelectFileSet = (HashSet<String>) hasSelectFiles;
    } else {
      hasSelectFileSet = new HashSet<>();
    }
    selectFileSet = new HashSet<>();

    mWord = (RelativeLayout) this.findViewById(R.id.tab1);
    mMedia = (RelativeLayout) this.findViewById(R.id.tab2);
    mPic = (RelativeLayout) this.findViewById(R.id.tab3);
    mZip = (RelativeLayout) this.findViewById(R.id.tab4);
    Button systemFile = (Button) this.findViewById(R.id.btn_systemFile);
    systemFile.setOnClickListener((v) -> openSystemFileExplorer());
    // An isHiddenUpload value of 1 hides the system picker button.
    if (getIntent().getIntExtra("isHiddenUpload", 0) == 1) {
      systemFile.setVisibility(View.GONE);
    }

    mWord.setOnClickListener(this);
    mMedia.setOnClickListener(this);
    mZip.setOnClickListener(this);
    mPic.setOnClickListener(this);

    // Each pattern is tested as a substring of each extension list, so one pattern may set several
    // flags: "*.mov" sets both isAudio and isVideo, while "*.pdf" sets isWord only.
    String[] types = type.split(";");
    if (!type.equals("*")) {
      for (String curType : types) {
        if ("*.doc;*.docx;*.xls;*.xlsx;*.pptx;*.ppt;*.pdf;*.txt;".contains(curType)) isWord = true;

        if ("*.mp3;*.mov;".contains(curType)) isAudio = true;

        if ("*.mp4;*.avi;*.mov;*.flv;*.rmvb;*.mpg;".contains(curType)) isVideo = true;

        if ("*.zip;*.rar;".contains(curType)) isZip = true;

        if ("*.jpg;*.jpeg;*.png;*.gif;".contains(curType)) isPic = true;
      }
      // Tabs are tried in the order word, media, zip, picture; the first requested one is selected
      // and sets mType, and unrequested tabs are hidden. For "*.zip;*.png" the word and media tabs
      // hide and zip starts selected.
      if (!isWord) {
        mWord.setVisibility(View.GONE);
      } else {
        addWordGroup();
        mWord.setSelected(true);
        mPreSelectedView = mWord;
        mType = FileManager.FileFilter.WORD;
      }
      if (isAudio || isVideo) {
        if (mPreSelectedView == null) {
          // Media group titles are set here only when media is the starting tab; onClick sets them
          // when the tab is chosen later.
          addMedia();
          mMedia.setSelected(true);
          mPreSelectedView = mMedia;
          mType = FileManager.FileFilter.MEDIA;
        }
      } else {
        mMedia.setVisibility(View.GONE);
      }

      if (isZip) {
        if (mPreSelectedView == null) {
          mPreSelectedView = mZip;
          mZip.setSelected(true);
          mType = FileManager.FileFilter.ZIP;
        }
      } else {
        mZip.setVisibility(View.GONE);
      }

      if (isPic) {
        if (mPreSelectedView == null) {
          mPreSelectedView = mPic;
          mPic.setSelected(true);
          mType = FileManager.FileFilter.PICTURE;
        }
      } else {
        mPic.setVisibility(View.GONE);
      }
      // When no pattern matched any list, every tab has been hidden above, so the zip tab is shown
      // again and selected as the fallback.
      if (!isPic && !isAudio && !isVideo && !isWord && !isZip) {//说明末尾没有匹配的。
        mZip.setVisibility(View.VISIBLE);
        if (mPreSelectedView == null) {
          mPreSelectedView = mZip;
          mZip.setSelected(true);
          mType = FileManager.FileFilter.ZIP;
        }
      }
    } else {
      // For "*" all four tabs stay visible and the word tab starts selected under the default WORD
      // filter.
      mWord.setSelected(true);
      mPreSelectedView = mWord;
      addWordGroup();
    }

    mExpandListView = (ExpandableListView) this.findViewById(R.id.selectfile_expandableListView);
    mAdapter = new MyExpandAdapter();
    mExpandListView.setGroupIndicator(null); // 去掉默认带的箭头
    mExpandListView.setAdapter(mAdapter);
    mExpandListView.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition,
        int childPosition, long id) -> {
      // selectFile may repoint info to a copy inside fileDir once the copy is complete, and then
      // refreshes the lists itself to show the row checked under its new path.
      selectFile(mFileList.get(groupPosition).get(childPosition));
      mAdapter.notifyDataSetChanged();
      return true;
    });

    mImageGridView = (GridView) this.findViewById(R.id.selectfile_gridview);
    mGridViewAdapter = new ImageGridViewAdapter();
    mImageGridView.setAdapter(mGridViewAdapter);
    // The grid and the zip list both draw from the single list at index 0 of mFileList, so a
    // clicked position maps straight into it.
    mImageGridView.setOnItemClickListener((parent, view, position, id) -> {
      selectFile(mFileList.get(0).get(position));
      mGridViewAdapter.notifyDataSetChanged();
    });

    mZipListView = (ListView) this.findViewById(R.id.zip_listview);
    mZipListViewAdapter = new ZipListViewAdapter();
    mZipListView.setAdapter(mZipListViewAdapter);
    mZipListView.setOnItemClickListener((parent, view, position, id) -> {
      selectFile(mFileList.get(0).get(position));
      mZipListViewAdapter.notifyDataSetChanged();
    });

    // Without read permission the load waits until onRequestPermissionsResult starts it.
    if (PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      startLoadFile();
    } else {
      DialogUtil.showReadExternalDialog(this, REQUEST_GET_FILE);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Any denied result for REQUEST_GET_FILE closes the screen; otherwise, including other request
    // codes, the load starts.
    for (int i : grantResults) {
      if (i == PackageManager.PERMISSION_DENIED) {
        if (requestCode == REQUEST_GET_FILE) {
          MyToast.show(this, R.string.permission_read_storage_fail);
          this.finish();
          return;
        }
      }
    }
    startLoadFile();
  }

  /**
   * Toggles one file in selectFileSet after a size check, then shows the header button's text
   * while anything is chosen and blanks it otherwise.
   */
  private void selectFile(FileInfo info) {
    Log.d("zb", "fuck ------------>");
    // 选定的文件大小限制
    File file = new File(info.getFile_path());
    // Long division gives whole megabytes, truncated: a 200.9 MB file counts as 200 and passes the
    // default limit of 200.
    float size = file.length() / 1024 / 1024;
    if (size > fileSizeLimit) {
      showErrorToast(R.string.file_size_too_big);
      return;
    }

    // A second tap removes the path. A new path is refused once selectFileSet holds maxCount
    // entries; with maxCount 1, tapping a second file shows an error until the first is unchecked.
    if (selectFileSet.contains(info.getFile_path())) {
      selectFileSet.remove(info.getFile_path());
    } else {
      if (selectFileSet.size() >= maxCount) {
        showErrorToast(R.string.select_file_count_to_many);
      } else {
        // A file outside fileDir that has a content Uri is copied into fileDir first, off the main
        // thread as a large file takes long. Once the copy is complete the info is repointed to it,
        // the set records the copy's path and the lists are refreshed.
        if (!info.getFile_path().contains(MainApplication.getInstance().fileDir)
            && info.getUri() != null) {
          // Only the base name is joined to fileDir, so the copy lands directly in fileDir.
          String name = baseFileName(info.getFile_name());
          if (name == null) {
            showErrorToast(R.string.file_type_not_support);
            return;
          }
          String path = MainApplication.getInstance().fileDir + name;
          // Every '%' is removed from the whole path, so "a%20b.pdf" becomes "a20b.pdf".
          String copyPath = path.replaceAll("%", "");
          showProgressDialog();
          new Thread(() -> {
            boolean copied = FileTools.copyUriToPath(this, info.getUri(), copyPath);
            runOnUiThread(() -> {
              hideProgressDialog();
              if (!copied) {
                showErrorToast(R.string.file_type_not_support);
                return;
              }
              // Repointing the shared FileInfo makes isFileSelect find the copy's path when the
              // rows redraw.
              info.setFile_path(copyPath);
              Log.d("zb", "fuck the day-------------->");
              selectFileSet.add(copyPath);
              mHeaderView.setRightButtonText(R.string.comfirm, R.color.main_color);
              mAdapter.notifyDataSetChanged();
              mGridViewAdapter.notifyDataSetChanged();
              mZipListViewAdapter.notifyDataSetChanged();
            });
          }).start();
          // Returns early so the header is updated only in the callback above, after the copy
          // finishes.
          return;
        }
        selectFileSet.add(info.getFile_path());
      }
    }
    // 只要选中文件，就能点击传照片按钮
    if (selectFileSet.size() > 0) {
      mHeaderView.setRightButtonText(R.string.comfirm, R.color.main_color);
    } else {
      mHeaderView.setRightButtonText("");
    }
  }

  /**
   * Reduces a name to its last path element so the joined path stays directly in fileDir, e.g.
   * "../x/a.pdf" gives "a.pdf"; null, empty, "." and ".." give null.
   */
  private static String baseFileName(String name) {
    if (name == null) return null;
    String base = new File(name).getName();
    if (base.isEmpty() || ".".equals(base) || "..".equals(base)) return null;
    return base;
  }

  /**
   * At most one load runs at a time: isLoadFile is set here and cleared only in handleMessage, so
   * a call during a load returns without starting another.
   */
  private void startLoadFile() {
    if (isLoadFile) return;
    isLoadFile = true;
    showProgressDialog();
    new LoadFileAsync(this, mType, handler).execute();
  }

  private boolean isLoadFile;

  /**
   * Runs on the main thread when LoadFileAsync posts its list; a null obj keeps the previous list.
   * Returning false lets the Handler's own handleMessage run as well.
   */
  @Override public boolean handleMessage(Message msg) {
    if (msg.obj != null) {
      fileInfoList.clear();
      fileInfoList.addAll((List<FileInfo>) msg.obj);
      Log.d("zb", "获取到文件：" + fileInfoList.size());
    }
    isLoadFile = false;
    queryMatched();
    return false;
  }

  /**
   * Static and holding the context weakly, so the task keeps no strong reference to the activity;
   * results go back only through the Handler.
   */
  private static class LoadFileAsync extends AsyncTask<Void, Void, List<FileInfo>> {
    Handler handler;
    WeakReference<Context> context;
    List<FileInfo> list;
    FileManager.FileFilter filter;

    LoadFileAsync(Context context, FileManager.FileFilter filter, Handler handler) {
      this.context = new WeakReference<>(context);
      this.list = new ArrayList<>();
      this.filter = filter;
      this.handler = handler;
    }

    /**
     * WORD and ZIP add files found by scannerSelfDir after those from the media queries, skipping
     * paths already listed; MEDIA and PICTURE use the queries only.
     */
    @Override protected List<FileInfo> doInBackground(Void... voids) {
      if (filter == FileManager.FileFilter.WORD) {
        List<FileInfo> word = LoadFiles.loadDoc(context.get());
        if (word != null) {
          list.addAll(word);
        }
        List<FileInfo> song = LoadFiles.scannerSelfDir(true);
        list.addAll(getLocalFile(list, song));
      } else if (filter == FileManager.FileFilter.MEDIA) {
        List<FileInfo> video = LoadFiles.loadVideo(context.get());
        if (video != null) {
          list.addAll(video);
        }
        List<FileInfo> mp3 = LoadFiles.loadMP3(context.get());
        if (mp3 != null) {
          list.addAll(mp3);
        }
      } else if (filter == FileManager.FileFilter.PICTURE) {
        List<FileInfo> pictrue = LoadFiles.loadImages(context.get());
        if (pictrue != null) {
          list.addAll(pictrue);
        }
      } else if (filter == FileManager.FileFilter.ZIP) {
        List<FileInfo> zip = LoadFiles.loadOtherFile(context.get());
        if (zip != null) {
          list.addAll(zip);
        }
        List<FileInfo> song = LoadFiles.scannerSelfDir(false);
        list.addAll(getLocalFile(list, song));
      }
      return list;
    }

    /**
     * Runs on the main thread; the list goes out as a Handler message rather than a direct call
     * into the activity.
     */
    @Override protected void onPostExecute(List<FileInfo> fileInfos) {
      Message message = handler.obtainMessage();
      message.obj = fileInfos;
      handler.sendMessage(message);
    }

    /**
     * Returns the entries of newList whose path matches no entry of oldList, keeping their order:
     * old paths {a, b} and new {b, c} give [c]. Every pair is compared, so the cost grows with the
     * product of the two sizes.
     */
    private List<FileInfo> getLocalFile(List<FileInfo> oldList, List<FileInfo> newList) {
      List<FileInfo> mList = new ArrayList<>();

      for (FileInfo newFileInfo : newList) {
        boolean isAdd = true;
        for (FileInfo oldFileInfo : oldList) {
          if (oldFileInfo.getFile_path().equals(newFileInfo.getFile_path())) {
            isAdd = false;
            break;
          }
        }
        if (isAdd) {
          mList.add(newFileInfo);
        }
      }
      return mList;
    }
  }

  /**
   * A row is checked if the caller passed its path in or it was chosen on this screen.
   */
  private boolean isFileSelect(String path) {
    return hasSelectFileSet.contains(path) || selectFileSet.contains(path);
  }

  public void queryFinished() {
  }

  /**
   * Rebuilds mFileList from fileInfoList for the current mType and shows the matching view. Each
   * file lands in the first group whose test it passes and is dropped if none passes. Group order
   * matches mGroups: WORD, PPT, PDF, EXCEL for documents, then audio and video for media.
   */
  public void queryMatched() {
    if (mType == FileManager.FileFilter.WORD) {
      mFileList.clear();
      List<FileInfo> wordList = new ArrayList<>();
      List<FileInfo> pptList = new ArrayList<>();
      List<FileInfo> pdfList = new ArrayList<>();
      List<FileInfo> excelList = new ArrayList<>();
      mFileList.add(wordList);
      mFileList.add(pptList);
      mFileList.add(pdfList);
      mFileList.add(excelList);

      for (int i = 0; i < fileInfoList.size(); i++) {
        FileInfo info = fileInfoList.get(i);
        if (info.isWord()) {
          wordList.add(info);
          continue;
        } else if (info.isPpt()) {
          pptList.add(info);
          continue;
        } else if (info.isPdf()) {
          pdfList.add(info);
          continue;
        } else if (info.isExcel()) {
          excelList.add(info);
          continue;
        }
      }
      // Documents and media use the expandable list, pictures use the grid and zip uses the plain
      // list; the other two views are hidden.
      mZipListView.setVisibility(View.GONE);
      mImageGridView.setVisibility(View.GONE);
      mExpandListView.setVisibility(View.VISIBLE);
    } else if (mType == FileManager.FileFilter.MEDIA) {
      mFileList.clear();
      List<FileInfo> mp3List = new ArrayList<>();
      List<FileInfo> videoList = new ArrayList<>();
      mFileList.add(mp3List);
      mFileList.add(videoList);

      for (int i = 0; i < fileInfoList.size(); i++) {
        FileInfo info = fileInfoList.get(i);
        if (info.isAudio()) {
          mp3List.add(info);
          continue;
        } else if (info.isVideo()) {
          videoList.add(info);
          continue;
        }
      }
      mZipListView.setVisibility(View.GONE);
      mImageGridView.setVisibility(View.GONE);
      mExpandListView.setVisibility(View.VISIBLE);
    } else if (mType == FileManager.FileFilter.PICTURE) {
      mFileList.clear();
      List<FileInfo> list = new ArrayList<>();
      mFileList.add(list);
      for (int i = 0; i < fileInfoList.size(); i++) {
        FileInfo info = fileInfoList.get(i);
        if (info.isImage()) {
          list.add(info);
          continue;
        }
      }
      mZipListView.setVisibility(View.GONE);
      mImageGridView.setVisibility(View.VISIBLE);
      mExpandListView.setVisibility(View.GONE);
    } else if (mType == FileManager.FileFilter.ZIP) {
      mFileList.clear();
      List<FileInfo> list = new ArrayList<>();
      mFileList.add(list);
      for (int i = 0; i < fileInfoList.size(); i++) {
        FileInfo info = fileInfoList.get(i);
        if (info.isZip()) {
          list.add(info);
          continue;
        }
      }
      mZipListView.setVisibility(View.VISIBLE);
      mImageGridView.setVisibility(View.GONE);
      mExpandListView.setVisibility(View.GONE);
    }
    // All three adapters are refreshed, then the progress dialog shown by startLoadFile is closed.
    if (mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
    if (mGridViewAdapter != null) {
      mGridViewAdapter.notifyDataSetChanged();
    }
    if (mZipListViewAdapter != null) {
      mZipListViewAdapter.notifyDataSetChanged();
    }
    hideProgressDialog();
  }

  /**
   * Titles must stay in the order queryMatched fills the four document sublists.
   */
  private void addWordGroup() {
    mGroups.clear();
    mGroups.add("WORD");
    mGroups.add("PPT");
    mGroups.add("PDF");
    mGroups.add("EXCEL");
  }

  private void addMedia() {
    mGroups.clear();
    mGroups.add("MP3(MP3/MOV)");
    mGroups.add(getString(R.string.video_type));
  }

  /**
   * Tapping the tab already shown does nothing. Otherwise the old results are cleared and a load
   * for the new filter starts; zip and picture leave mGroups as it is, since their views do not
   * read it.
   */
  public void onClick(View v) {
    if (mPreSelectedView != null && mPreSelectedView == v) return;

    if (mPreSelectedView != null) mPreSelectedView.setSelected(false);
    v.setSelected(true);
    mPreSelectedView = v;

    fileInfoList.clear();
    if (v == mWord) {
      mType = FileManager.FileFilter.WORD;
      addWordGroup();
    } else if (v == mMedia) {
      mType = FileManager.FileFilter.MEDIA;
      addMedia();
    } else if (v == mZip) {
      mType = FileManager.FileFilter.ZIP;
    } else if (v == mPic) {
      mType = FileManager.FileFilter.PICTURE;
    }
    startLoadFile();
  }

  /**
   * Any MIME type is allowed; the result returns to onActivityResult under REQUEST_GET_FILE.
   */
  private void openSystemFileExplorer() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("*/*");
    startActivityForResult(intent, REQUEST_GET_FILE);
  }

  /**
   * Copies the picked file into fileDir under its base name with '%' removed. The MIME type's
   * extension is appended when the name does not end with it; for example, "notes" with
   * "application/pdf" becomes "notes.pdf". The copy runs off the main thread; on success the path
   * is added and the screen finishes, without the maxCount or size checks.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == REQUEST_GET_FILE && data != null
        && data.getData() != null) {
      try {
        String fileName = baseFileName(FileTools.getUriFileName(this, data.getData()));
        // A missing or unusable name ends the pick without a message.
        if (fileName == null) return;

        fileName = fileName.replaceAll("%", "");
        String destPath = MainApplication.getInstance().fileDir + fileName;
        String fileType = getContentResolver().getType(data.getData());
        String ext = "";
        if (!StringUtil.isEmpty(fileType)) {
          ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType);
        }
        Log.d("zb", "fileType:" + fileType + "ext:" + ext);
        // The extension is matched without its dot, so "notes.pdf" with "application/pdf" stays
        // unchanged.
        if (!StringUtil.isEmpty(ext) && !destPath.endsWith(ext)) {
          destPath = destPath + "." + ext;
        }
        Log.d("zb",
            "fileType:" + fileType + "\next:" + ext + "\npath:" + destPath);
        // A large file takes long to copy, so the copy runs off the main thread.
        String savePath = destPath;
        showProgressDialog();
        new Thread(() -> {
          boolean saved = FileTools.saveUriToFile(this, data.getData(), savePath);
          runOnUiThread(() -> {
            hideProgressDialog();
            if (saved) {
              // The result also carries every file chosen on this screen before the picker opened.
              selectFileSet.add(savePath);
              selectFileFinish();
            } else {
              MyToast.show(this, R.string.file_type_not_support);
            }
          });
        }).start();
      } catch (Exception e) {
        // Failures here are only printed; the screen stays open.
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns only selectFileSet; paths the caller passed in are not added to it.
   */
  private void selectFileFinish() {
    Intent intent = new Intent();
    intent.putExtra("selectFiles", selectFileSet);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Asks the media scanner to scan the external storage root; the completion callback does
   * nothing.
   */
  public void scanFile() {
    MediaScannerConnection.scanFile(this,
        new String[] { Environment.getExternalStorageDirectory().getAbsolutePath() }, null,
        (path, uri) -> {
        });
  }

  /**
   * Group rows come from mGroups and child rows from the sublist of mFileList at the same index.
   */
  class MyExpandAdapter extends BaseExpandableListAdapter {
    @Override public int getGroupCount() {
      return mGroups == null ? 0 : mGroups.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
      // Indexes are guarded because a tab change sets mGroups before the load refills mFileList,
      // e.g. four document titles while mFileList still holds the two media lists.
      if (mFileList.size() > groupPosition && mFileList.get(groupPosition) != null) {
        return mFileList.get(groupPosition).size();
      }
      return 0;
    }

    @Override public Object getGroup(int groupPosition) {
      return groupPosition;
    }

    @Override public Object getChild(int groupPosition, int childPosition) {
      return null;
    }

    @Override public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
      return 0;
    }

    @Override public boolean hasStableIds() {
      return true;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
        ViewGroup parent) {
      GroupHolder holder = null;
      if (convertView == null) {
        convertView = LayoutInflater.from(SelectFileActivity.this)
            .inflate(R.layout.message_contact_group_item, parent, false);
        holder = new GroupHolder();
        holder.group_icon = (ImageView) convertView.findViewById(R.id.contact_group_icon);
        holder.group_name = (TextView) convertView.findViewById(R.id.tv_role);
        holder.foldview = (ImageView) convertView.findViewById(R.id.ib_unfold_per);
        convertView.setTag(holder);
      } else {
        holder = (GroupHolder) convertView.getTag();
      }
      // The group icon is always hidden; the arrow image follows isExpanded.
      holder.group_icon.setVisibility(View.GONE);
      holder.group_name.setText(mGroups.get(groupPosition));
      if (isExpanded) {
        holder.foldview.setImageResource(R.drawable.icon_item_open);
      } else {
        holder.foldview.setImageResource(R.drawable.icon_item_close);
      }

      return convertView;
    }

    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent) {
      ChildHolder holder = null;
      if (convertView == null) {
        convertView = LayoutInflater.from(SelectFileActivity.this)
            .inflate(R.layout.selectfile_child_item, parent, false);
        holder = new ChildHolder();
        holder.tv_name = (TextView) convertView.findViewById(R.id.selectfile_child_textview);
        holder.rightview = (ImageView) convertView.findViewById(R.id.rightview);
        convertView.setTag(holder);
      } else {
        holder = (ChildHolder) convertView.getTag();
      }
      // The row shows the file name, and the check image comes from isFileSelect on the file's
      // current path.
      holder.tv_name.setText(mFileList.get(groupPosition).get(childPosition).getFile_name());
      boolean isSelect = isFileSelect(mFileList.get(groupPosition).get(childPosition).getFile_path());
      holder.rightview.setImageResource(isSelect ? R.drawable.cho : R.drawable.uncho);
      return convertView;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
    }
  }

  /**
   * View holders cache a row's child views in its tag so recycled rows skip findViewById.
   */
  static class GroupHolder {
    TextView group_name;
    ImageView group_icon;
    ImageView foldview;
  }

  static class ChildHolder {
    TextView tv_name;
    ImageView rightview;
  }

  static class ImageHolder {
    ImageView imageView;
    ImageView checkImageView;
  }

  /**
   * Draws the picture tab's grid from the list at index 0 of mFileList.
   */
  private class ImageGridViewAdapter extends BaseAdapter {
    RequestOptions options;

    public ImageGridViewAdapter() {
      // Thumbnails load from the file's Uri with full disk caching and show the same cover image
      // while loading and on error.
      options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.default_cover)
          .error(R.drawable.default_cover);
    }

    @Override public int getCount() {
      // Zero until the first load fills mFileList.
      if (mFileList.size() == 0) return 0;

      return mFileList.get(0).size();
    }

    @Override public Object getItem(int position) {
      return mFileList.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ImageHolder holder;
      if (convertView == null) {
        convertView = LayoutInflater.from(SelectFileActivity.this)
            .inflate(R.layout.selectfile_image_item, parent, false);
        holder = new ImageHolder();
        holder.imageView = (ImageView) convertView.findViewById(R.id.pic_imageview);
        holder.checkImageView = (ImageView) convertView.findViewById(R.id.select_imageview);
        convertView.setTag(holder);
      } else {
        holder = (ImageHolder) convertView.getTag();
      }

      FileInfo info = mFileList.get(0).get(position);
      Glide.with(SelectFileActivity.this).load(info.getUri()).apply(options).into(holder.imageView);

      boolean isSelect = isFileSelect(info.getFile_path());
      holder.checkImageView.setImageResource(isSelect ? R.drawable.cho : R.drawable.uncho);
      return convertView;
    }
  }

  /**
   * Draws the zip tab as a plain list from index 0 of mFileList, reusing the row layout of the
   * document list.
   */
  class ZipListViewAdapter extends BaseAdapter {

    @Override public int getCount() {
      // Zero until the first load fills mFileList.
      if (mFileList.size() == 0) return 0;

      return mFileList.get(0).size();
    }

    @Override public Object getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ChildHolder holder = null;
      if (convertView == null) {
        convertView = LayoutInflater.from(SelectFileActivity.this)
            .inflate(R.layout.selectfile_child_item, parent, false);
        holder = new ChildHolder();
        holder.tv_name = (TextView) convertView.findViewById(R.id.selectfile_child_textview);
        holder.rightview = (ImageView) convertView.findViewById(R.id.rightview);
        convertView.setTag(holder);
      } else {
        holder = (ChildHolder) convertView.getTag();
      }
      holder.tv_name.setText(mFileList.get(0).get(position).getFile_name());
      boolean isSelect = isFileSelect(mFileList.get(0).get(position).getFile_path());
      holder.rightview.setImageResource(isSelect ? R.drawable.cho : R.drawable.uncho);
      return convertView;
    }
  }
}
