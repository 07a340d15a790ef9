package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt components. */
@OriginatingElement(
    topLevelClass = UselessFileSizeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UselessFileSizeFragment_GeneratedInjector {
}
