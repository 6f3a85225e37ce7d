package com.galranex.scmc.base;

import android.app.Service;

/** Base of the app's services. */
public abstract class BaseService extends Service {
}
