package com.bradelin.d5meta.activity.resource;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.view.AddPictureView;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.ResourceArea;
import stubserver.Store;

/** Opens the resource screens as the app does, finds views by the text they show, and picks images. */
public abstract class ResourceScreens extends AppHarness {

    /** Logs the user in and opens 资源 from the hub's resources button. */
    public static ResourceActivity openResources(Store.User user) {
        NewMainActivity hub = loginToHub(user);
        click(hub.findViewById(R.id.ly_resources_tab));
        return next(ResourceActivity.class);
    }

    /** Opens 资源 and, from the 电影 page, the detail of the movie called name. */
    public static ResourceDetailActivity openMovie(Store.User user, String name) {
        ResourceActivity screen = openResources(user);
        waitUntil(() -> withText(shownPage(screen), name) != null);
        click(row(withText(shownPage(screen), name)));
        ResourceDetailActivity detail = next(ResourceDetailActivity.class);
        waitUntil(() -> name.equals(detail.binding.resourceTitle.getText().toString()));
        return detail;
    }

    /** The resource called name, as the server holds it. */
    public static ResourceArea.Resource resource(String name) {
        for (ResourceArea.Resource r : area().resources.values()) {
            if (r.rName.equals(name)) {
                return r;
            }
        }
        throw new AssertionError("no resource " + name);
    }

    /** The server's resources. */
    public static ResourceArea area() {
        return ResourceArea.of(server);
    }

    /** The view of the category page on screen (the pager resumes only that page). */
    public static View shownPage(ResourceActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isResumed()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The list row that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A private field of a screen, for waiting on data that the screen shows only later. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the files through the view's "+" cell, as a person does in the gallery. */
    public static void pickImages(AddPictureView view, File... files) {
        pickImages(withText(view, "+"), files);
    }
}
