/*
 * Ties a network controller to the lifecycle of the activity behind its context. The constructor
 * registers it as an observer when that activity is a ComponentActivity, and an ON_DESTROY event
 * runs destroy, which unregisters it before the base teardown. Subclasses build requests through
 * getContentManager and attach a JSON parser with request.
 */
package com.telmeno.core.contentsdk.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.contentsdk.base.ContentRequestBuilder;
import com.telmeno.core.contentsdk.base.JsonConverter;

import org.json.JSONObject;

import unnamed.ActivityHelper;

public abstract class BaseContentNetworkController extends BaseNetController implements LifecycleEventObserver {
    private  Lifecycle lifecycle;
    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityHelper.getActivity(context);
        // For any other context, lifecycle stays null and nothing here calls destroy
        // automatically.
        if(activity instanceof ComponentActivity){
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void destroy(){
        if(lifecycle != null){
            lifecycle.removeObserver(this);
            // Clearing the field makes a repeated destroy call skip the removal step.
            lifecycle = null;
        }
        super.destroy();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if(event == Lifecycle.Event.ON_DESTROY){
            this.destroy();
        }
    }

    public <T>void request(ContentRequest<T> request, JsonConverter<T, JSONObject> parser){
        // This only attaches the parser to the request; nothing here sends it.
        request.setParser(parser);
    }

    public ContentRequestBuilder getContentManager(){
        return ContentRequestBuilder.create(mContext);
    }

}
