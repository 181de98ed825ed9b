// Stand-in for the lifecycle library's Java view model provider (a constructor and get by class and key), which
// the desktop artifact offers only with Kotlin classes: hands on to the real ViewModelProvider.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;

public final class ModelProvider {
  private final ViewModelProvider provider;

  public ModelProvider(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
    provider = ViewModelProvider.create(store, factory, extras);
  }

  public <T extends ViewModel> T get(Class<T> modelClass, String key) {
    return provider.get(key, JvmClassMappingKt.getKotlinClass(modelClass));
  }
}
