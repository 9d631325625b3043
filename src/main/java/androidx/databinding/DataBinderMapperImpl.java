/*
 * Maps layout resource ids to the binding classes that wrap their inflated views, for the
 * data-binding runtime. The constructor registers AppMapper with the merged mapper. AppMapper
 * fills three lookup tables once. It answers each request by looking up the layout id, checking
 * the root view's tag against the expected "layout/<name>_0" string, and calling the stored
 * constructor reference. getLayoutId runs the same tables the other way, from tag to id. The
 * tables are written only in the AppMapper constructor and only read afterwards.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import app.core.databinding.ClearReceiveDialogBinding;
import app.core.databinding.PhotoBinding;
import app.core.databinding.PictureBinding;
import app.databinding.ActivityVideoDetailBinding;
import app.databinding.ClearTabPagerBinding;
import app.databinding.ContactsBindingImpl;
import app.databinding.FragmentReceiveBinding;
import app.databinding.HomeTabBinding;
import app.databinding.IconTextBinding;
import app.databinding.InfoListBinding;
import app.databinding.InputBarBindingImpl;
import app.databinding.MailListItemBinding;
import app.databinding.MainPagerBinding;
import app.databinding.MainTabBinding;
import app.databinding.NextBindingImpl;
import app.databinding.NextButtonBinding;
import app.databinding.PermissionBindingImpl;
import app.databinding.PermissionDialogBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PictureItemBinding;
import app.databinding.QrCodeBindingImpl;
import app.databinding.ReceiveProgressBinding;
import app.databinding.SendProgressBinding;
import app.databinding.SplashBinding;
import app.databinding.StartButtonBinding;
import app.databinding.StorageBinding;
import app.databinding.VideoBindingImpl;
import app.databinding.VideoPermissionBinding;
import app.databinding.WifiShareBinding;

import guan.dndaz.qloazc.R;

import java.util.HashMap;
import java.util.Map;

/**
 * What the data-binding compiler would generate for this app: DataBindingUtil creates this class
 * when it loads, and the app's mapper below turns a layout id (or a root tag
 * "layout/&lt;name&gt;_0") into the binding class that serves that layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Without this call the merged mapper holds no mapper for the app's layouts, and every
        // lookup for them finds nothing.
        addMapper(new AppMapper());
    }

    /**
     * Makes the binding of one layout from its inflated root.
     */
    interface Factory {
        /**
         * Each entry is a constructor reference such as SplashBinding::new, so create runs that
         * binding's public two-argument constructor, which maps the views and queues the first
         * rebind.
         */
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * The app's own layouts and their bindings.
     */
    static class AppMapper extends DataBinderMapper {
        /**
         * Layout id to layout name; getDataBinder uses it both to reject ids it does not know and
         * to rebuild the expected root tag.
         */
        private final SparseArray<String> names = new SparseArray<>();
        /**
         * Layout id to the constructor of its binding class; add fills it for exactly the ids in
         * names, so whenever a name is found a factory is present too.
         */
        private final SparseArray<Factory> factories = new SparseArray<>();
        /**
         * Root tag to layout id, the reverse direction used by getLayoutId; keys look like
         * "layout/activity_splash_0".
         */
        private final Map<String, Integer> layoutIds = new HashMap<>();

        /**
         * Registers 29 layouts. Several binding classes are named unlike their layouts, e.g.
         * fragment_home is served by WifiShareBinding, so this table, not the names, decides which
         * class binds each layout.
         */
        AppMapper() {
            add(R.layout.activity_feedback, "activity_feedback", InputBarBindingImpl::new);
            add(R.layout.activity_get_qr, "activity_get_qr", QrCodeBindingImpl::new);
            add(R.layout.activity_home, "activity_home", MainTabBinding::new);
            add(R.layout.activity_picture_detail, "activity_picture_detail", PhotoPreviewBinding::new);
            add(R.layout.activity_record, "activity_record", ClearTabPagerBinding::new);
            add(R.layout.activity_send, "activity_send", MainPagerBinding::new);
            add(R.layout.activity_splash, "activity_splash", SplashBinding::new);
            add(R.layout.activity_video_detail, "activity_video_detail", ActivityVideoDetailBinding::new);
            add(R.layout.dialog_clear_receive_record_style, "dialog_clear_receive_record_style", ClearReceiveDialogBinding::new);
            add(R.layout.dialog_permission, "dialog_permission", PermissionDialogBinding::new);
            add(R.layout.dialog_receive_style, "dialog_receive_style", ReceiveProgressBinding::new);
            add(R.layout.dialog_send_style, "dialog_send_style", SendProgressBinding::new);
            add(R.layout.fragment_contact, "fragment_contact", ContactsBindingImpl::new);
            add(R.layout.fragment_contacts, "fragment_contacts", PermissionBindingImpl::new);
            add(R.layout.fragment_home, "fragment_home", WifiShareBinding::new);
            add(R.layout.fragment_info, "fragment_info", StorageBinding::new);
            add(R.layout.fragment_info_tab, "fragment_info_tab", InfoListBinding::new);
            add(R.layout.fragment_pic, "fragment_pic", PhotoBinding::new);
            add(R.layout.fragment_picture, "fragment_picture", PictureBinding::new);
            add(R.layout.fragment_receive, "fragment_receive", FragmentReceiveBinding::new);
            add(R.layout.fragment_send, "fragment_send", HomeTabBinding::new);
            add(R.layout.fragment_splash_one, "fragment_splash_one", NextBindingImpl::new);
            add(R.layout.fragment_splash_two, "fragment_splash_two", NextButtonBinding::new);
            add(R.layout.fragment_splash_three, "fragment_splash_three", StartButtonBinding::new);
            add(R.layout.fragment_video, "fragment_video", VideoPermissionBinding::new);
            add(R.layout.fragment_video2, "fragment_video2", VideoBindingImpl::new);
            add(R.layout.item_contacts_list, "item_contacts_list", MailListItemBinding::new);
            add(R.layout.item_phone_picture, "item_phone_picture", PictureItemBinding::new);
            add(R.layout.item_rv_info_style, "item_rv_info_style", IconTextBinding::new);
        }

        /**
         * Keeps the three tables in step for one layout. The tag string built here must match the
         * one getDataBinder builds; for name "fragment_pic" both give "layout/fragment_pic_0".
         * Putting an id that is already present replaces its name and factory in the sparse
         * arrays.
         */
        private void add(int layoutId, String name, Factory factory) {
            names.put(layoutId, name);
            factories.put(layoutId, factory);
            layoutIds.put("layout/" + name + "_0", layoutId);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // An id this mapper never registered gives null rather than an exception.
            String name = names.get(layoutId);
            if (name == null) {
                return null;
            }
            // A view without a tag cannot be matched to any layout, so this fails loudly instead
            // of returning null as an unknown id does.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: the id of activity_send with tag "layout/activity_send_0" matches and
            // creates a MainPagerBinding; the same id with tag "layout/activity_home_0" falls
            // through to the exception below.
            if (("layout/" + name + "_0").equals(tag)) {
                return factories.get(layoutId).create(component, view);
            }
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            // No layout here has a merge root.
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            // A null tag and an unknown tag both give 0, which stands for no layout.
            if (tag == null) {
                return 0;
            }
            Integer layoutId = layoutIds.get(tag);
            return layoutId == null ? 0 : layoutId;
        }

        @Override
        public String convertBrIdToString(int localId) {
            // The only BR id is _all (0): no layout declares variables.
            return localId == 0 ? "_all" : null;
        }
    }
}
