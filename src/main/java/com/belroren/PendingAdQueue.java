package com.belroren;

import appopen.OpenAd;

import owners.AppOpenOwner;

import java.util.ArrayDeque;

public final class PendingAdQueue<Ad> extends ArrayDeque<Ad> {

    public interface Owner<Ad> { }

    public Owner<Ad> owner;

    /**
     * With a waiting owner the ad goes straight to the app-open listener and is not queued, and
     * the owner is cleared after that one hand-over. Any owner must be an AppOpenOwner and any
     * item an OpenAd, or the casts throw ClassCastException.
     */
    @Override
    public final void push(Ad item) {
        // передаем Ad первому разместившему запрос
        Owner<Ad> current = owner;
        if (current != null) {
            AppOpenManager manager = ((AppOpenOwner) current).target;
            OpenAd appOpenAd = (OpenAd) item;
            var listener = manager.loadCallback;
            if (!listener.reported) {
                listener.reported = true;
                listener.deliver(appOpenAd);
            }
            owner = null;
        } else {
            super.push(item);
        }
    }
}
