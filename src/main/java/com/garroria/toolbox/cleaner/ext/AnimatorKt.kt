package com.garroria.toolbox.cleaner.ext
