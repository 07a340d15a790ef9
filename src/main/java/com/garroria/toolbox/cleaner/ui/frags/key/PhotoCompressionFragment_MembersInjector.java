/*
 * MembersInjector for PhotoCompressionFragment whose injectMembers leaves the instance untouched,
 * so calling it on any fragment instance is a no-op.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PhotoCompressionFragment_MembersInjector implements MembersInjector<PhotoCompressionFragment> {
    @Override
    public void injectMembers(PhotoCompressionFragment instance) {
        // Nothing to inject.
    }
}
